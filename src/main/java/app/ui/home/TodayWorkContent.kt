/*
 * Lays out a work card inside a column: an image loaded from imagePath, the book title rendered
 * from HTML on a single line, and an intro of up to three lines, each centred horizontally. The
 * image frame depends on the painter's error state, and the intro is left out when nullIfEmpty()
 * returns null.
 */
package app.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.bookTitle
import app.lanrotia.compose.nullIfEmpty
import app.calligraphy.annotatedHtml
import app.calligraphy.isPainterError
import app.calligraphy.rememberAsyncImagePainter
import app.theme.TextDefaults
import app.theme.ThemeColors
import com.galterel.shufa.data.LanrotiaWork

class TodayWorkContent(
    private val imagePath: String,
    private val work: LanrotiaWork
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val painter = rememberAsyncImagePainter(imagePath)
        // Modifier order matters here. The outer 10dp padding sits outside the border, the 3dp
        // padding lies between border and picture, and the height is capped at 100dp with the
        // image scaled to fill that height. The border is 0dp wide while isPainterError reports an
        // error.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .padding(10.dp)
                .border(
                    width = if (isPainterError(painter)) 0.dp else 1.dp,
                    MaterialTheme.colorScheme.surfaceContainer,
                    MaterialTheme.shapes.small
                )
                .padding(3.dp)
                .align(Alignment.CenterHorizontally)
                .wrapContentWidth()
                .heightIn(max = 100.dp)
                .clip(MaterialTheme.shapes.small),
            contentScale = ContentScale.FillHeight
        )

        // colorToken06.value is cast to Color, which throws if it holds anything else. Long titles
        // end in an ellipsis.
        Text(
            text = work.bookTitle().annotatedHtml(fontSize = 16.sp),
            fontSize = 16.sp,
            modifier = Modifier
                .padding(top = 3.dp)
                .align(Alignment.CenterHorizontally),
            color = ThemeColors.colorToken06.value as Color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The intro Text is composed only for a non-null result.
        val intro = work.chineseIntro().nullIfEmpty()
        if (intro != null) {
            Text(
                text = intro,
                fontSize = 13.sp,
                modifier = Modifier
                    .padding(top = 3.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = TextDefaults.bodyTextStyle
            )
        }
    }
}

/*
 * Renders one LanrotiaSingle as a centred stack inside the caller's column. The stack holds its
 * image loaded from Util.imageUrl, then its display characters, then the name of its work in 《》
 * brackets. The painter's error state changes the image's border width and height. Each child is
 * centred through the ColumnScope passed to invoke.
 */
package app.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.displayChars
import app.account.workOfSingle
import app.calligraphy.annotatedHtml
import app.calligraphy.isPainterError
import app.calligraphy.rememberAsyncImagePainter
import app.theme.ThemeColors
import app.util.Util
import com.galterel.shufa.data.LanrotiaSingle

/**
 * 显示每日一单字的内容。
 */
class TodaySingleContent(private val single: LanrotiaSingle) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
         val painter = rememberAsyncImagePainter(Util.imageUrl(single))
         val modifier = Modifier.padding(top = 10.dp)
         // align exists only inside ColumnScope, so running on the passed scope lets the image be
         // centred horizontally in the caller's column.
         val modifier_1 = scope.run {
                 modifier.align(Alignment.CenterHorizontally)
             }
         // Border width is 0 dp on error and 1 dp otherwise. Size is capped at 100 by 100 dp, with
         // 4 dp of padding inside the border. The content is then clipped to the small shape.
         Image(painter=painter, contentDescription = null, modifier = modifier_1
                 .border(
                     width = if (painter.isPainterError()) 0.dp else 1.dp,
                     color = MaterialTheme.colorScheme.surfaceContainer,
                     shape = MaterialTheme.shapes.small
                 )
                 .widthIn(max = 100.dp)
                 .wrapContentHeight()
                 .heightIn(max = 100.dp)
                 .padding(4.dp)
                 .let { if (painter.isPainterError()) it.height(75.dp) else it }  // 图片出错时保留固定高度的占位框
                 .clipToBounds()
                 .clip(MaterialTheme.shapes.small)
         )

         // The display characters are limited to one line and end with an ellipsis when they are
         // too long.
         Text(
             text = single.displayChars(),
             modifier = scope.run {
                   Modifier.padding(top = 3.dp).align(Alignment.CenterHorizontally)
                 },
             color = ThemeColors.getColorToken06(),
             fontSize = 16.sp,
             overflow = TextOverflow.Ellipsis,
             maxLines = 1
         )

         // The work name goes through annotatedHtml at 13 sp, matching fontSize. With a single
         // line and no overflow set, any excess text is clipped.
         Text(
             text = annotatedHtml(13.sp, "《" + single.workOfSingle().chineseName() + "》"),
             modifier = scope.run {
                    Modifier.padding(top = 3.dp).align(Alignment.CenterHorizontally)
                 },
             color = MaterialTheme.colorScheme.onSurfaceVariant,
             fontSize = 13.sp,
             maxLines = 1
         )

    }
}

/*
 * Builds a top bar for PdfActivity: a 45dp row holding a back arrow, the article title and
 * whatever the activity's renderContent draws, with a light divider beneath. The back arrow's
 * click runs PdfActivityLambda with index 0, which calls the activity's back dispatcher. Colors
 * come from the Material theme, except the arrow's tint, which comes from ThemeColors.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.annotatedHtml
import app.calligraphy.clickableSimple
import app.calligraphy.lightHorizontalDivider
import app.calligraphy.painterResource
import app.theme.ThemeColors
import com.galterel.shufa.ui.article.PdfActivity
import com.wangxz.shufa.R

@Composable
fun NavigationBarContent(activity: PdfActivity) {
    val containerColor = MaterialTheme.colorScheme.background
    val textColor = MaterialTheme.colorScheme.onSurface
    Column(modifier = Modifier.wrapContentHeight().fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.height(45.dp).background(containerColor), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Spacer(modifier = Modifier.width(5.dp))
            // The image fills the 45dp row height and is 30dp wide, but its 5dp horizontal padding
            // leaves a 20dp area for the drawable; clickableSimple comes after the padding, so
            // taps register only on that inner area.
            Image(
                painterResource(R.drawable.back),
                contentDescription = null,
                modifier = Modifier.fillMaxHeight().width(30.dp).padding(horizontal = 5.dp)
                    .clickableSimple(PdfActivityLambda(activity, 0) as (() -> Unit)),
                alignment = Alignment.CenterStart,
                colorFilter = ColorFilter.tint(color = ThemeColors.getColorToken05()),
            )
            // weight(1f) gives the title whatever width the spacers, arrow and renderContent
            // leave; a long title stays on one line and ends in an ellipsis.
            Text(
                text = annotatedHtml(17.sp, activity.article.title),
                modifier = Modifier.padding(horizontal = 10.dp).weight(1f),
                color = textColor,
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Sits after the title, so the activity's extra content stays at the row's end.
            activity.renderContent()
            Spacer(modifier = Modifier.width(5.dp))
        }
        lightHorizontalDivider()
    }
}

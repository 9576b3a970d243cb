/*
 * Shows the activity's HTML as annotated text with 20 dp padding. The same 18 sp size is passed to
 * annotatedHtml and to Text, so the two values stay equal.
 */
package app.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.annotatedHtml
import app.theme.TextDefaults
import com.galterel.shufa.ui.dashboard.HtmlActivity

class HtmlBodyText(private val activity: HtmlActivity) {
    @Composable
    operator fun invoke() {
        Text(
            text = annotatedHtml((18).sp, activity.html),
            modifier = Modifier
                .padding(20.dp),
            fontSize = (18).sp,
            style = TextDefaults.bodyTextStyle
        )
    }
}

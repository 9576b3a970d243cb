/*
 * Shows a fixed text as medium-weight 15.sp rich text. The string first goes through
 * UiHelper.toLocalVariant, annotatedHtml then turns it into annotated text, and the colour comes
 * from the activity's contactColors.
 */
package app.dashboard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import app.calligraphy.UiHelper
import app.calligraphy.annotatedHtml
import com.galterel.shufa.ui.dashboard.FeedbackActivity

class FeedbackTextContent(
    private val text: String,
    private val activity: FeedbackActivity,
    private val colorKey: String
)
{

  @Composable
  operator fun invoke() {
    // colorKey must be a key of contactColors, because a missing key throws at the !!.
    Text(
      text = annotatedHtml(15.sp, UiHelper.toLocalVariant(text)),
      color = activity.contactColors[colorKey]!!,
      fontSize = 15.sp,
      fontWeight = FontWeight.Medium
    )
  }
}

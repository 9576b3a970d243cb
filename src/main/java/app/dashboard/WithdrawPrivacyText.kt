/*
 * Shows the localized withdraw_privacy text in the theme's error color only when activity.flag is
 * true. Tapping it runs CancelAuthorizationDialogAction. When the flag is false, nothing is drawn.
 */
package app.dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calligraphy.UiHelper
import app.calligraphy.clickableSimple
import com.galterel.shufa.ui.dashboard.HtmlActivity

class WithdrawPrivacyText(private val activity: HtmlActivity) {
    @Composable
    operator fun invoke() {
        if (activity.flag) {
            Text(
                text = UiHelper.toLocalVariant("withdraw_privacy"),
                modifier = Modifier
                    .clickableSimple(CancelAuthorizationDialogAction(activity)), color = MaterialTheme.colorScheme.error
            )
        }
    }
}

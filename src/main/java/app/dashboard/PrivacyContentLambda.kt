/*
 * Builds the privacy screen, with kind selecting the part. Kind 0 draws the top navigation bar:
 * its click runs PrivacyAction kind 0, and WithdrawPrivacyText2 fills its trailing slot. Any other
 * kind draws the whole screen, creating a kind 0 instance for the Scaffold top bar and handing the
 * Scaffold padding to PrivacyBodyLambda.
 */
package app.dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.calligraphy.UiHelper
import app.view.AppDialog
import app.view.NavigationRow
import com.galterel.shufa.ui.dashboard.PrivacyActivity

class PrivacyContentLambda(
    private val activity: PrivacyActivity,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (this.kind) {
            // kind 0: top bar of the privacy screen
            0 -> NavigationRow(
                text = UiHelper.toLocalVariant("privacy"),
                onClick = PrivacyAction(this.activity, 0),
                backgroundColor = MaterialTheme.colorScheme.surfaceContainer,
                trailingContent = { WithdrawPrivacyText2(activity).invoke() }
            )
            else -> {
                // AppDialog is given the activity's dataStore and is composed before the Scaffold,
                // alongside the screen content.
                AppDialog(this.activity.dataStore)

                Scaffold(
                    topBar = { PrivacyContentLambda(
                                activity = this.activity,
                                kind = 0
                            ).invoke() },
                    content = { PrivacyBodyLambda(this.activity).invoke(it) }
                )

            }
        }
    }
}

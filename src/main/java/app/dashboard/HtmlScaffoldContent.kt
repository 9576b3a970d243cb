/*
 * Builds the HTML screen. Index 0 gives the top bar: a NavigationRow with the activity title,
 * click handler 4 and the withdraw-privacy text. Any other index shows the activity's dialog and a
 * Scaffold, which uses this same class with index 0 as its top bar.
 */
package app.dashboard

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.drawable2.ActivityClickHandler
import app.view.AppDialog
import app.view.NavigationRow
import com.galterel.shufa.ui.dashboard.HtmlActivity

class HtmlScaffoldContent(private val activity: HtmlActivity, private val index: Int) {
    @Composable
    operator fun invoke() {
        when(index) {
            0 -> {
                NavigationRow(
                    title = activity.title,
                    onClick = ActivityClickHandler(activity, 4),
                    content = WithdrawPrivacyText(activity)
                )
            }
            else -> {
                AppDialog(activity.holder)
                Scaffold(
                    topBar = HtmlScaffoldContent(activity, 0),
                    content = HtmlContentLambda(activity)
                )
            }
        }
    }
}

/*
 * Builds the feedback screen. For the full screen, it shows the view model's dialog and a
 * Scaffold. The Scaffold's top bar is a new instance of this class with kind 0, and its content is
 * FeedbackScreenContent. The back action receives the same activity.
 */
package app.dashboard

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.calligraphy.UiHelper
import app.view.AppDialog
import app.view.NavigationRow
import com.galterel.shufa.ui.dashboard.FeedbackActivity

// kind 0 draws the top bar; any other kind draws the whole screen
class FeedbackContentLambda(private val activity: FeedbackActivity, private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> NavigationRow(title = UiHelper.toLocalVariant("feedback"), onBack = FeedbackBackAction(activity, 0))
            else -> {
                val viewModel = activity.viewModel
                // This is placed before the Scaffold and reads the dialog state held by the view
                // model.
                AppDialog(dialogState = viewModel.dialogState)
                Scaffold(
                    topBar = rememberComposableLambda(-264707553, true, FeedbackContentLambda(activity, 0)),
                    content = rememberComposableLambda(-1446002636, true, FeedbackScreenContent(activity))
                )
            }
        }
    }
}

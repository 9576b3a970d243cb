/*
 * Chooses what a SingleAnalyzeActivity shows from kind: 0 draws the navigation bar, 1 a Scaffold,
 * and any other value the activity content.
 */
package app.lanrotia.compose

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity

class SingleAnalyzeContentLambda(
    private val activity: SingleAnalyzeActivity,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> NavigationBar(activity.model())
            // The top bar is a nested instance with kind 0, so it draws the navigation bar.
            1 -> Scaffold(topBar = { SingleAnalyzeContentLambda(activity, 0)() }, content = { SingleAnalyzeScaffoldLambda(activity)(it) })
            else -> SingleAnalyzeActivity.ActivityContent(activity)
        }
    }
}

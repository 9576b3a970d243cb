/*
 * Wraps a PuzzleActivity as a parameterless composable. Kind 0 shows PuzzleScreen for its view
 * model, and any other kind shows the activity's full content.
 */
package app.garranex

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.tool.PuzzleActivity

internal class PuzzleContentLambda(
    private val activity: PuzzleActivity,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = when (kind) {
        0 -> {
            val images = PuzzleActivity.pendingPuzzleImages
            PuzzleScreen(activity.viewModel)
        }
        else -> PuzzleActivity.activityContent(activity)
    }
}

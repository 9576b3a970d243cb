/*
 * Renders one piece of the work screen chosen by kind. Kinds 0 and 1 draw the panel from the
 * activity's view model, with kind 1 wrapped in AppTheme using workThemeColors. Kind 2 shows the
 * navigation bar. Any other value shows the bottom bar and starts three LaunchedEffect tasks, each
 * keyed to a separate observed state.
 */
package app.lanrotia.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import app.theme.AppTheme
import app.vision.AnalyzeState
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel

class WorkContentLambda(
    private val activity: WorkActivity,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val vm = activity.getViewModel()
                drawPanel(vm)
                return
            }
            1 -> {
                AppTheme.applyTheme(colors = workThemeColors, content = {
                    val vm = activity.getViewModel()
                    drawPanel(vm)
                })
                return
            }
            2 -> {
                activity.navigationBarContent()
                return
            }
            else -> {
                activity.bottomBarContent()
                val show by WorkViewModel.showThumbnailBar
                // Each effect runs once when it enters composition. Whenever its key changes it
                // cancels the previous run and starts again. The delegated reads also make this
                // composable recompose when those values change.
                LaunchedEffect(show) {
                    ReloadIfPendingTask(activity).run()
                }
                val vm = activity.getViewModel()
                val refreshPending by vm.refreshPending
                LaunchedEffect(refreshPending) {
                    ToggleHandwritingTask(activity).run()
                }
                val pending by AnalyzeState.pending
                LaunchedEffect(pending) {
                    RefreshImagesTask(activity).run()
                }
                return
            }
        }
    }
}

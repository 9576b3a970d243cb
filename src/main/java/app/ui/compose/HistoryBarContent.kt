package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.calligraphy.UiHelper
import app.dashboard.CallbackLambda
import app.view.HistoryBar
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.model.BaseViewModel

/**
 * The history bar a search box shows (HistoryBarWidget): the page's entries, a tap searches one
 * again, the clear icon asks before clearing the page's history (CallbackLambda kind 18).
 */
fun MenuContentLambda(
    results: State<List<HistoryLog>?>,
    onSearch: (String) -> Unit,
    viewModel: BaseViewModel,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    HistoryBar(results.value.orEmpty(), onSearch) {
        viewModel.snackbarState.show(
            UiHelper.toLocalVariant("if_delete_history"),
            UiHelper.toLocalVariant("info"),
            UiHelper.toLocalVariant("cancel"),
            onConfirm = {
                it.dismiss()
                CallbackLambda(viewModel, 18)(it)
            },
        )
    }
}

package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.view.ClearLogsAction
import app.view.HistoryBar
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.model.BaseViewModel

/**
 * The history bar a search box shows (HistoryBarWidget): the page's entries, a tap searches one
 * again, the clear icon asks before clearing the page's history (ClearLogsAction).
 */
fun MenuContentLambda(
    results: State<List<HistoryLog>?>,
    onSearch: (String) -> Unit,
    viewModel: BaseViewModel,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    HistoryBar(results.value.orEmpty(), onSearch, ClearLogsAction(viewModel))
}

package app.garranex

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import com.galterel.shufa.data.HistoryLog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galterel.shufa.ui.tool.JiziPageViewModel

/**
 * Fills the available space with one lazy list; the rows themselves come from JiziHistoryItems, so an
 * empty history shows an empty list.
 */
@Composable
fun AnimatedVisibilityScope.HistoryListContent(
    historyList: List<HistoryLog>,
    viewModel: JiziPageViewModel,
    context: android.content.Context
) {
    LazyColumn(Modifier.fillMaxSize()) {
        items(historyList.size) { JiziHistoryItems(it, historyList, viewModel, context) }
    }
}

package app.garranex

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galterel.shufa.ui.tool.JiziPageViewModel

/**
 * Fills the available space with one lazy list; the rows themselves come from historyItems, so an
 * empty history shows an empty list.
 */
@Composable
fun AnimatedVisibilityScope.HistoryListContent(
    historyList: List<JiziHistoryItem>,
    viewModel: JiziPageViewModel,
    context: android.content.Context
) {
    LazyColumn(Modifier.fillMaxSize()) {
        historyItems(historyList, viewModel, context)
    }
}

package app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScrollListToTopSuspend(val listState: LazyListState) {
    suspend fun run() {
        listState.scrollToItem(0, 0)
        withContext(Dispatchers.IO) { DelayedLaunchContinuation() }
        // Repeated after the IO block, so the list ends at item 0 even if it moved meanwhile.
        listState.scrollToItem(0, 0)
    }
}

package app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import app.helpers.CoroutineLauncher

private class ScrollListToTopSuspend(val listState: LazyListState) {
    suspend fun run() {
        listState.scrollToItem(0, 0)
        CoroutineLauncher.withContext(
            context = DispatcherHolder.IoDispatcher,
            block = app.ui.home.ScrollListToTopLambda(null)
        )
        // Repeated after the IO block, so the list ends at item 0 even if it moved meanwhile.
        listState.scrollToItem(0, 0)
    }
}

/*
 * Suspending helper that jumps a LazyListState to its first item. It then hands
 * CoroutineLauncher.withContext a block for Dispatchers.IO that calls DelayedLaunchContinuation,
 * and jumps to the first item again once that call returns.
 */
package app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import app.helpers.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation

private class ScrollListToTopSuspend(val listState: LazyListState) {
    suspend fun run() {
        // Offset 0 places the first item flush with the start of the viewport.
        listState.scrollToItem(0, 0)
        CoroutineLauncher.withContext(
            context = Dispatchers.IO,
            block = app.ui.home.ScrollListToTopLambda(null)
        )
        listState.scrollToItem(0, 0)
    }
}

/** 两次回到顶部之间，在后台等一会儿 */
private fun ScrollListToTopLambda(completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { DelayedLaunchContinuation() }

/** 把列表滚回顶部（FilterSyncEffect 启动它） */
suspend fun scrollListToTop(listState: LazyListState) = ScrollListToTopSuspend(listState).run()

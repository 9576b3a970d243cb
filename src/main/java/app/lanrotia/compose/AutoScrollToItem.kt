/*
 * Scrolls a lazy list so that the target item sits two rows below the top.
 */
package app.lanrotia.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.IntState
import kotlin.math.max

suspend fun AutoScrollToItem(listState: LazyListState, targetIndex: IntState) {
    println("auto scroll to ${targetIndex.intValue}")

    // For example, target 5 scrolls to index 3, while target 1 gives -1, which is clamped to 0.
    listState.scrollToItem(max(0, targetIndex.intValue - 2))
}

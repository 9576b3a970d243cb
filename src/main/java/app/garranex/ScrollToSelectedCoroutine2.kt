/*
 * Scrolls so the item before the selected one leads: index 5 gives 4, index 0 stays 0.
 */
package app.garranex

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

suspend fun scrollToSelectedItem(listState: LazyListState, selectedIndex: MutableIntState) {
    val index = maxOf(selectedIndex.intValue - 1, 0)
    listState.scrollToItem(index)
}

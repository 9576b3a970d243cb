/*
 * Draws a sticky list header for one group by passing its key, item count, menu flag and height to
 * the header layout.
 */
package app.lanrotia.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun LazyItemScope.StickyHeaderContent(
    entry: Map.Entry<String, List<Any>>,
    expandedState: MutableState<Boolean>,
    headerHeight: Float
) {
    LanrotiaHeaderSpacing(
        entry.key,
        entry.value.size,
		expandedState,
		headerHeight
    )
}

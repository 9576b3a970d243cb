/*
 * Lays out a horizontally scrolling tab row with an indicator under the selected tab. invoke
 * builds a SubcomposeLayout and delegates all measuring to TabRowMeasure. TabRowMeasure receives
 * the tab and indicator content, the indicator width, the selected index, the offset callback and
 * a scroll holder. The layout fills the full width but aligns its content to the start, so a short
 * row sits at the left while a long one scrolls.
 */
package app.view

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout

/**
 * ScrollableTabRow 内部排布逻辑搬运副本
 */
class ScrollableTabRowContent(
    val scrollState: ScrollState,
    val indicatorWidth: Dp,
    val tabContent: @Composable (() -> Unit),
    val indicatorContent: @Composable (() -> Unit),
    val tabIndicatorOffset: @Composable (List<TabPosition2>) -> Unit,
    val selectedIndex: Int,
) {
    @Composable
    operator fun invoke() {
        // This scope is bound to the composition and is cancelled when the row leaves it; it is
        // handed to the holder below.
        val coroutineScope = rememberCoroutineScope()
        // Keyed on both the scroll state and the scope, so the same holder is reused across
        // recompositions and rebuilt only when either key changes.
        val scrollableState = remember(scrollState, coroutineScope) { ScrollStateHolder(scrollState, coroutineScope) }
        SubcomposeLayout(
            modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.CenterStart).horizontalScroll(scrollState).selectableGroup().clipToBounds(),
            measurePolicy = TabRowMeasure(
                indicatorWidth, tabContent, indicatorContent, scrollableState, selectedIndex, tabIndicatorOffset
            )
        )
    }
}

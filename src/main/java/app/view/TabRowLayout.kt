/*
 * Places a scrollable tab row's contents: tabs go left to right from the start padding while their
 * dp positions are recorded, then a bottom-aligned divider and an indicator that receives those
 * positions. When the selected index changes, it launches a scroll that centers the selected tab.
 */
package app.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.launch

/**
 * Tab Row 布局阶段。
 *
 * 将所有 tab、分割线和指示器放置到最终位置，
 * 并在选中索引变化时以动画方式将滚动偏移至居中位置。
 */
internal class TabRowLayout(
    private val startPadding: Int,
    private val placeables: List<Placeable>,
    private val subcomposeMeasureScope: SubcomposeMeasureScope,
    private val indicatorContent: @Composable () -> Unit,
    private val state: ScrollStateHolder,
    private val selectedTabIndex: Int,     // 选中的 tab 索引
    private val intrinsicTabWidths: List<Dp>,
    private val outerBoxConstraints: Constraints,
    private val maxTabWidth: Int,
    private val maxTabHeight: Int,
    private val tabContent: @Composable (List<TabPosition2>) -> Unit,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val layoutPositions = ArrayList<TabPosition2>()
        var currentLeft = startPadding

        // 放置每个 tab 并记录布局位置（dp 值）
        placeables.forEachIndexed { index, placeable ->
            with(scope) { placeable.placeRelative(currentLeft, 0) }
            // Each position stores left and width in dp plus the intrinsic width at the same
            // index, so intrinsicTabWidths must be at least as long as placeables.
            layoutPositions.add(TabPosition2(
                with(subcomposeMeasureScope) { currentLeft.toDp() },
                with(subcomposeMeasureScope) { placeable.width.toDp() },
                intrinsicTabWidths[index]
            ))
            currentLeft += placeable.width
        }

        // 测量并放置分割线
        subcomposeMeasureScope.subcompose(TabSlot.Divider, indicatorContent)
            .forEach { measurable ->
                val placeable = measurable.measure(
                    outerBoxConstraints.copy(
                        minWidth = maxTabWidth,
                        maxWidth = maxTabWidth,
                        minHeight = 0
                    )
                )
                // The divider is forced to the full row width and aligned to the bottom edge: y
                // equals maxTabHeight minus its own height.
                with(scope) { placeable.placeRelative(0, maxTabHeight - placeable.height) }
            }

        // 测量并放置指示器
        subcomposeMeasureScope
            .subcompose(TabSlot.Indicator) {
                TabIndicatorContent(tabContent, layoutPositions)()
            }
            .forEach { measurable ->
                with(scope) {
                    measurable.measure(Constraints.fixed(maxTabWidth, maxTabHeight)).placeRelative(0, 0)
                }
            }

        // 选中索引变化时，以动画方式将滚动偏移至居中位置
        if (state.pendingIndex != selectedTabIndex) {
            // Recording the index before any early return means later layout passes with the same
            // index skip this block, even when that index has no tab.
            state.pendingIndex = selectedTabIndex
            val selectedTab = layoutPositions.getOrNull(selectedTabIndex) ?: return
            val currentTab = layoutPositions.last()

            // 计算目标位置（居中）
            val totalTabRowWidth =
                with(subcomposeMeasureScope) { (currentTab.left + currentTab.width).roundToPx() } + startPadding
            val visibleWidth = totalTabRowWidth - state.scrollState.maxValue
            val centeredPosition =
                with(subcomposeMeasureScope) {
                    // Example in pixels: padding 16 and widths 100, 120, 80 give a total of 332;
                    // with maxValue 132 the visible width is 200, and selecting tab 1 (left 116,
                    // width 120) gives 116 - (100 - 60) = 76.
                    selectedTab.left.roundToPx() - (visibleWidth / 2 - selectedTab.width.roundToPx() / 2)
                }

            // The target is clamped to the scrollable range, so in the example 76 stays within 0
            // to 132.
            val coercedEndX =
                centeredPosition
                    .coerceIn(
                        0,
                        (totalTabRowWidth - visibleWidth).coerceAtLeast(0)
                    )
            if (state.scrollState.value != coercedEndX) {
                state.coroutineScope.launch {
                    AnimateScrollLambda(state, coercedEndX).invoke(this)
                }
            }
        }
    }
}

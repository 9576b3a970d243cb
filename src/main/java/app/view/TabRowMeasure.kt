/*
 * Measures a tab row: every tab is given the tallest tab's intrinsic height, tab widths are summed
 * with padding on both sides into the row width, and placement is handed to TabRowLayout with the
 * measured tabs and their intrinsic widths.
 */
package app.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Tab Row 测量阶段。
 *
 * 1. 测量所有 tab 获取最大高度
 * 2. 计算每个 tab 的宽度约束
 * 3. 计算总宽度
 * 4. 委派给 TabRowLayout 进行放置和动画
 */
internal class TabRowMeasure(
    private val horizontalPadding: Dp,
    private val tabsContent: @Composable () -> Unit,
    private val indicatorContent: @Composable () -> Unit,
    private val state: ScrollStateHolder,
    private val selectedTabIndex: Int,
    private val tabContent: @Composable (List<TabPosition2>) -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val paddingPx = with(scope) { horizontalPadding.roundToPx() }
        val tabs = scope.subcompose(TabSlot.Tabs, tabsContent)

        // 计算最大 tab 高度
        val maxTabHeight = tabs.fold(0) { acc, measurable ->
            maxOf(acc, measurable.maxIntrinsicHeight(Int.MAX_VALUE))
        }

        // Only the height is fixed; width bounds come unchanged from the incoming constraints.
        val tabConstraints: Constraints = constraints.copy(
            minHeight = maxTabHeight,
            maxHeight = maxTabHeight
        )
        val placeables = ArrayList<Placeable>()
        val intrinsicTabWidths = ArrayList<Dp>()
        tabs.forEach {
            val placeable = it.measure(tabConstraints)
            placeables.add(placeable)
            // Each intrinsic width is the tab's max intrinsic width at its measured height, capped
            // at the measured width, converted to dp, minus the horizontal padding on both sides.
            intrinsicTabWidths.add(
                with(scope) { it.maxIntrinsicWidth(placeable.height).coerceAtMost(placeable.width).toDp() } -
                    horizontalPadding * 2
            )
        }

        // maxTabWidth holds the full row width: padding on both sides plus every tab width, so 16
        // px padding and tabs of 100 and 120 give 252.
        val maxTabWidth = paddingPx * 2 + placeables.fold(0) { acc, tab -> acc + tab.width }

        return scope.layout(maxTabWidth, maxTabHeight) {
            // 委派给布局阶段
            TabRowLayout(
                paddingPx,
                placeables,
                scope,
                indicatorContent,
                state,
                selectedTabIndex,
                intrinsicTabWidths,
                constraints,
                maxTabWidth,
                maxTabHeight,
                tabContent,
            )(this)
        }
    }
}

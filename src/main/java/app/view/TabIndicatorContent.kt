/*
 * Turns a composable that takes tab positions into a no-argument composable by passing the
 * captured position list on each call.
 */
package app.view

import androidx.compose.runtime.Composable

/**
 * 指示器内容 composable。
 *
 * 执行指示器内容函数，传入 tab 位置列表。
 */
internal class TabIndicatorContent(
    private val indicatorContent: @Composable (List<TabPosition2>) -> Unit,
    private val tabPositions: List<TabPosition2>,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        indicatorContent(tabPositions)
    }
}

/*
 * Builds a two-tab row whose selection lives in a caller-owned MutableIntState. Clicking a tab
 * writes its index into that state, and each recomposition compares the stored index with each
 * tab's position to decide what TabItemContent highlights.
 */
package app.lanrotia.compose

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color
import app.helpers.LocaleText

@Composable
fun AnalyzeTabRowContent(
    selectedTab: MutableIntState,
    activeColor: Color,
    inactiveColor: Color
) {
    // List order matters: position 0 gets the analyze icon and position 1 the filter icon in
    // TabItemContent.
    val tabs = listOf("分析", LocaleText.localized("滤镜", "濾鏡"))
    tabs.forEachIndexed { index, title ->
        val isSelected = selectedTab.intValue == index
        Tab(
            selected = isSelected,
            onClick = { selectedTab.intValue = index },
            content = {
                TabItemContent(
                    tabIndex = index,
                    isSelected = isSelected,
                    activeColor = activeColor,
                    inactiveColor = inactiveColor,
                    title = title
                )
            }
        )
    }
}

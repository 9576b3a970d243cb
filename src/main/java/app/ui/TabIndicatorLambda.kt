/*
 * Draws a 1.5 dp secondary indicator under the tab whose index is held in `selectedTab`, colored
 * with the theme's second brand color.
 */
package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

// Draws the secondary indicator under the currently selected tab.
class TabIndicatorLambda(
    private val selectedTab: MutableIntState,
) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        with(TabRowDefaults) {
            // Reading `intValue` during composition redraws the indicator when the selection
            // changes. The index must lie within `tabPositions`, or the list lookup throws.
            SecondaryIndicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedTab.intValue]),
                height = 1.5.dp,
                color = AppTheme.getSecondBrand(MaterialTheme.colorScheme)
            )
        }
    }
}

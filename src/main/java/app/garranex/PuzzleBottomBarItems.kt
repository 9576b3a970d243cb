/*
 * Emits one bottom navigation item for each tab into the caller's row and marks the tab held in
 * the shared state as selected. The selected tab draws its icon and label in the theme's primary
 * colour, and the other tabs use the given colour. A click runs an ActionLambda built from the tab
 * and the state.
 */
package app.garranex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.ActionLambda

internal class PuzzleBottomBarItems(
    private val tabs: ArrayList<SelectionMode>,
    private val ColorStyle: Color,
    private val state: MutableState<SelectionMode>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        tabs.forEach { tab ->
            val color = if (state.value == tab) MaterialTheme.colorScheme.primary else ColorStyle
            scope.BottomNavigationItem(
                selected = state.value == tab,
                icon = { PuzzleBottomBarIcon(tab = tab, iconSize = 23.dp, tint = color)() },
                onClick = remember(tab) { { ActionLambda(20, tab, state)() } },
                label = { PuzzleBottomBarLabel(tab, color)() },
                alwaysShowLabel = true
            )
        }
    }
}

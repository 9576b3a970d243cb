/*
 * Draws one tab label and picks its color by comparing this label's index with the shared
 * selected-tab state.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

// Tab label; highlighted with the brand color while its tab is selected.
class TabItemContent(
    private val index: Int,
    private val text: String,
    private val selectedTab: MutableIntState,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Reading `intValue` here subscribes the label to the state, so changing the selection
        // recolors every label.
        val isSelected = selectedTab.intValue == index
        // For example, with `selectedTab` at 2, only the label built with index 2 takes the brand
        // color.
        val color = if (isSelected) {
            AppTheme.getSecondBrand(MaterialTheme.colorScheme)
        } else {
            MaterialTheme.colorScheme.onSurfaceVariant
        }
        // The padding and 14 sp size apply the same way to selected and unselected labels, so only
        // the color changes.
        Text(
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 10.dp),
            text = text,
            color = color,
            fontSize = 14.sp,
        )
    }
}

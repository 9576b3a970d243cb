/*
 * Draws a small double-arrow icon that points up or down according to the view model's expanded
 * flag. invoke takes a RowScope so it can be called from inside a Row content lambda, but the
 * scope itself is not used.
 */
package app.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardDoubleArrowDown
import androidx.compose.material.icons.rounded.KeyboardDoubleArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.home.HomeViewModel

class ExpandToggleIcon(
    private val viewModel: HomeViewModel,
) {
    @Composable
    operator fun invoke(p1: RowScope) {
        // Reading expanded.value here makes the icon recompose whenever the flag flips. True picks
        // the up arrow and false the down arrow.
        val icon = if (viewModel.expanded.value)
            Icons.Rounded.KeyboardDoubleArrowUp
        else
            Icons.Rounded.KeyboardDoubleArrowDown
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

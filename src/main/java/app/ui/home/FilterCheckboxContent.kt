/*
 * Draws one checkbox that is checked when item appears in the shared selection list, and passes
 * changes to the FilterState callback built for that item.
 */
package app.ui.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

internal class FilterCheckboxContent(
    val selectedState: State<List<String>>,
    val item: String,
    val onToggle: FilterState,
) {
    @Composable
    operator fun invoke() {
        // Reading value here makes the checkbox recompose when the list changes.
        val selected = selectedState.value.contains(item)
        Checkbox(
            checked = selected,
            onCheckedChange = onToggle.onCheckedChangeFor(item),
            modifier = Modifier.scale(0.95f).padding(0.dp)
        )
    }
}

/*
 * Renders one row of a lazy filter list: a checkbox, a label and the entry's key, then a divider
 * unless the row is the last. The label is the traditional form when the setting asks for it and
 * the entry has one. The row click and the checkbox both report that label to FilterState, and the
 * checked state comes from whether the shared list contains it.
 */
package app.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.lightHorizontalDivider
import app.account.AppSettings

internal class FilterItemContent(
    val entries: List<Map.Entry<String, Array<String>>>,
    val onItemClick: FilterState,
    val filterState: State<List<String>>,
) {
    /**
     * The opt-in is required because the minimum-interactive-size composition local used below is
     * marked experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within entries. For example, with isTraditional on, value [a, b] gives
        // label b, while value [a] falls back to a.
        val entry = this.entries[index]
        // Traditional form is the second entry, when present
        val label = if (AppSettings.instance.isTraditional && entry.value.size > 1) entry.value[1] else entry.value[0]
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .clickable(onClick = onItemClick.itemClickFor(label))
                .padding(horizontal = 15.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Turning off minimum touch-target enforcement keeps the scaled checkbox at its drawn
            // size instead of padding it out, so rows stay compact.
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                val selected = filterState.value.contains(label)
                Checkbox(
                    checked = selected,
                    onCheckedChange = onItemClick.onCheckedChangeFor(label),
                    modifier = Modifier.scale(0.95f).padding(0.dp)
                )
            }
            // weight(1f) takes all leftover width, which pushes the key text to the row's end.
            Text(
                text = label,
                modifier = Modifier.weight(1f).padding(start = 8.dp),
                fontSize = 17.sp
            )
            Text(
                text = entry.key,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 17.sp
            )
        }
        // Skipping the divider after the final entry means the list does not end with a trailing
        // line.
        if (index != entries.lastIndex) {
            lightHorizontalDivider(15.dp)
        }
    }
}

/*
 * Scrolls the list to a section by adding the rows of each earlier section to the starting index,
 * comparing sections by their toDisplayName form.
 */
package app.lanrotia.compose

import androidx.compose.foundation.lazy.LazyListState
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

class ScrollToSectionJob(
    private val listState: LazyListState,
    private val viewModel: LanrotiaViewModel,
    private val section: Any,
    private val index: Int,
) {
    suspend fun run() {
        val targetKey = toDisplayName(section)
        val sections = viewModel.worksByCharacter.value
        val keys = sections.keys.map { toDisplayName(it) }
        // Sum the rows taken by every section listed before the target one
        var totalRows = 0
        for (key in keys) {
            if (targetKey == key) {
                break
            }
            val fullKey = viewModel.settings.value + key
            val collapsed = viewModel.itemStates[key]
            // Uses the stored count, keyed by settings.value plus the name, unless the item state
            // is true or no count exists; in those cases the section counts as 2 rows.
            val rows = if (collapsed?.value != true && viewModel.selectionStates.containsKey(fullKey)) {
                viewModel.selectionStates[fullKey]!!
            } else {
                2
            }
            totalRows += rows
        }
        // Example: target C after A (stored 5) and B (state true) gives 5 + 2 = 7, so index 1
        // scrolls to item 8.
        listState.scrollToItem(index + totalRows)
    }
}

/*
 * Fills a pager page with a lazy list holding one StrokeCharacterRow per entry of the selected
 * stroke map.
 */
package app.ui.home

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

class StrokePagerPage(
    private val pages: List<LinkedHashMap<Char, Array<String>>>,
    private val pageIndex: MutableIntState,
    private val selection: FilterState,
    private val selectedChars: State<List<String>?>
) {
    @Composable
    operator fun PagerScope.invoke(unusedPage: Int) {
        // The map comes from pageIndex, not from the pager's page number, which is ignored, so
        // each composed page shows the same map.
        val pageMap = pages[pageIndex.intValue]
        val entries = pageMap.entries.toList()
        LazyColumn {
            items(count = entries.size) { index ->
                StrokeCharacterRow(entries, selection, selectedChars).run { invoke(index) }
            }
        }
    }
}

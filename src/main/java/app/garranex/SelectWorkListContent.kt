/*
 * Fills the work-selection LazyColumn. For each key of entries it adds a header item, followed by
 * one item that holds that key's line of works and passes on the selections, scope and sheet
 * state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.garranex

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope

internal class SelectWorkListContent(
    private val sheetState: SheetState,
    private val activity: JiziActivity,
    private val selections: Map<Any?, Int>,
    private val entries: Map<String, List<LanrotiaWork>>,
    private val scope: CoroutineScope,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        // toList takes a snapshot of the entries, so items are added in the map's iteration order.
        for (entry in entries.entries.toList()) {
            lazyScope.item { with(WorkHeaderItem(entry)) { invoke() } }
            lazyScope.item { with(EntryLineContent(entry, selections, activity, scope, sheetState)) { invoke() } }
        }
    }
}

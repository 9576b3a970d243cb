/*
 * Lays out one group of works from a map entry as a wrapping row of chips. The row supplies the
 * padding and spacing, and WorkChipsContent, which gets the same five values unchanged, emits one
 * clickable chip per work inside it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.garranex

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope

internal class EntryLineContent(
    private val entry: Map.Entry<String, List<LanrotiaWork>>,
    private val works: Map<Any?, Int>,
    private val activity: JiziActivity,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) {
    /**
     * As an extension on LazyItemScope, it can only be invoked from inside a lazy list item. Chips
     * that overflow the width left after the 15dp side padding move to the next line.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun LazyItemScope.invoke() {
        FlowRow(modifier = Modifier.padding(horizontal = 15.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
            WorkChipsContent(entry, works, activity, scope, sheetState).invoke()
        }
    }
}

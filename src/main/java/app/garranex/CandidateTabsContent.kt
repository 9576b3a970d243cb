/*
 * Draws one Material 3 tab for each candidate entry, in list order. A tab shows as selected when
 * its position equals the shared selectedIndex. That same state object goes to each tab's click
 * handler and content, so all tabs read and change one selection.
 */
package app.garranex

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galterel.shufa.data.LanrotiaSingle
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing the composable function type lets an instance be passed wherever a composable
 * lambda is expected.
 */
class CandidateTabsContent(
    val candidates: List<Map.Entry<String, List<LanrotiaSingle>>>,
    val selectedIndex: MutableIntState,
    val scope: CoroutineScope,
    val selectedChar: MutableState<Boolean>,
    val listState: LazyListState,
    val groups: State<CharCandidateSet>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The tab index i is the candidate's list position, so an empty list draws no tabs. With
        // three entries and selectedIndex 1, only the second tab uses the full-white colour.
        candidates.forEachIndexed { i, entry ->
            Tab(
                selected = selectedIndex.intValue == i,
                modifier = Modifier.defaultMinSize(minWidth = 5.dp),
                unselectedContentColor = Color.White.copy(alpha = 0.5f),
                selectedContentColor = Color.White,
                onClick = ClickActionLambda(
                    i,
                    scope,
                    selectedChar,
                    selectedIndex,
                    listState,
                    groups
                ),
                content = CandidateTab(entry, i, selectedIndex)
            )
        }
    }
}

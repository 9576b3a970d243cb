/*
 * Renders a candidate panel: a scrollable tab row with one tab per page of the candidate set's
 * page map, above a horizontal lazy list of every single candidate. Nothing is drawn until the
 * page map is non-null. A change of selected index scrolls the list. A change of the list's first
 * visible item runs a coroutine over the tab scroll state, page and tab positions. The tabs,
 * indicator, items and touch filter share currentPage, selectedChar and focusedIndex through the
 * holders passed in.
 */
package app.garranex

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.tool.JiziActivity
import android.view.MotionEvent
import androidx.compose.foundation.lazy.items
import app.view.TabPosition2
import kotlinx.coroutines.CoroutineScope
import app.theme.ThemeColors
import app.view.ScrollableTabRow

/**
 * Holds no state of its own; every state holder comes from the caller, so writes made here are
 * seen by everything else sharing them.
 */
class CharCandidatePanelContent(
    private val listState: LazyListState,
    private val scrollState: ScrollState,
    private val candidates: State<CharCandidateSet>,
    private val selectedIndex: MutableIntState,
    private val focusedIndex: MutableIntState,
    private val currentPage: MutableIntState,
    private val selectedChar: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val activity: JiziActivity
) {
    /**
     * The opt-in is for pointerInteropFilter, the experimental API used on the candidate list.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val map = candidates.value.pageMap.value
            // Returning from the Column lambda leaves the column empty until a page map is
            // present.
            if (map == null) return@Column
            // Assumes singles is non-null whenever pageMap is non-null; otherwise this throws.
            val candidateItems = candidates.value.singles!!
            val tabEntries = map.entries.toList()
            // Index of the last item of every tab, except the final tab
            val cumulativeTabCounts = mutableListOf<Int>()
            var cumulative = 0
            for (entry in tabEntries) {
                cumulative += entry.value.size
                cumulativeTabCounts.add(cumulative - 1)
            }
            // With tab sizes 3, 2 and 4 the loop yields 2, 4 and 8; dropping the final 8 leaves 2
            // and 4, the boundaries between tabs.
            if (cumulativeTabCounts.isNotEmpty()) cumulativeTabCounts.removeAt(cumulativeTabCounts.lastIndex)

            val selectedIdx = selectedIndex.intValue

            run {
                // The coroutine object is rebuilt only when listState changes, and the effect
                // below restarts it each time the selected index changes.
                val scrollToSelected = remember(listState) {
                    ScrollToSelectedCoroutine(candidates, focusedIndex, currentPage, listState)
                }
                LaunchedEffect(selectedIdx) { scrollToSelected() }
            }

            val positionInRow = remember {
                mutableStateOf(emptyList<TabPosition2>())
            }
            // derivedStateOf makes readers react only when the first visible index changes, not on
            // every scroll offset change.
            val firstVisibleIndex = remember {
                derivedStateOf { listState.firstVisibleItemIndex }
            }
            val density = LocalDensity.current

            run {
                val scrollToItem = remember(density, scrollState) {
                    ScrollToItemCoroutine(
                        density,
                        scrollState,
                        selectedChar,
                        candidates,
                        firstVisibleIndex,
                        currentPage,
                        positionInRow
                    )
                }
                // Keyed on the first visible index, so each new leading item relaunches the
                // coroutine and cancels any run still in progress.
                LaunchedEffect(firstVisibleIndex.value) { scrollToItem() }
            }
            val currentPageIdx = currentPage.intValue
            val tabBackground = ThemeColors.colorToken22.value as Color
            val tabSpacing = 5.dp
            val tabVPadding = 12.dp
            val tabModifier = Modifier
                .wrapContentHeight()
            val indicatorLambda = remember { CandidateIndicatorLambda(positionInRow, currentPage) }
            // An empty lambda draws no divider under the tab row.
            val dividerLambda: @Composable () -> Unit = {}
            val tabContent = CandidateTabsContent(tabEntries, currentPage, scope, selectedChar, listState, candidates)
            ScrollableTabRow(
                currentPageIdx,
                tabModifier,
                scrollState,
                tabBackground,
                edgePadding = tabSpacing,
                indicator = { indicatorLambda(it) },
                divider = dividerLambda,
                tabs = { tabContent() }
            )
            val listBackground = ThemeColors.colorToken10.value as Color
            val rowModifier = Modifier
                .fillMaxWidth()
                .background(listBackground)
                .padding(tabSpacing, tabVPadding)
            // Any touch on the list clears selectedChar; returning false leaves the event
            // unconsumed, so the list still scrolls and its items still receive it.
            val onPointerEventLambda = remember { { _: MotionEvent -> selectedChar.value = false; false } }
            LazyRow(
                modifier = rowModifier.pointerInteropFilter(onTouchEvent = onPointerEventLambda),
                state = listState,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    items(candidateItems.size) {
                        // Each item is built from the flat candidate list plus the tab boundary
                        // indices computed above, with the shared focus and page state.
                        with(CharCandidateItem(candidateItems, cumulativeTabCounts, candidates, activity, focusedIndex, currentPage)) { invoke(it) }
                    }
                }
            )
        }
    }
}

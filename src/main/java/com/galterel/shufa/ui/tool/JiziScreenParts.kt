package com.galterel.shufa.ui.tool

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import app.account.CalligraphyStyle
import app.account.WorkRepository
import app.garranex.CharCandidatePanelContent
import app.garranex.CharCandidateSet
import com.galterel.shufa.data.LanrotiaWork
import kotlinx.coroutines.CoroutineScope
import lanrotia.LanrotiaOrderType

// The pieces JiziActivity calls by these names.

val CalligraphyStyle.fontName get() = displayName()

/** The works grouped as the works list groups them for [type]. */
fun WorkRepository.groupWorks(type: LanrotiaOrderType, sections: Boolean) = getOrderedMap(type, sections)

/** The candidates of one character: its groups as tabs over a row of its candidates. */
@Composable
fun AnimatedVisibilityScope.PageCandidateSetPanel(
    listState: LazyListState,
    filterState: ScrollState,
    candidateSet: CharCandidateSet,
    pageState: MutableIntState,
    selectIndex: MutableIntState,
    currentCandidateSetType: MutableIntState,
    expanded: MutableState<Boolean>,
    coroutineScope: CoroutineScope
) {
    val set = rememberUpdatedState(candidateSet)
    with(CharCandidatePanelContent(listState, filterState, set, pageState, selectIndex, currentCandidateSetType, expanded, coroutineScope, LocalContext.current as JiziActivity)) {
        Content()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.SelectWorkSheetContent(
    sheetState: SheetState,
    workMap: Map<Any?, Int>,
    groupedWorks: Map<String, List<LanrotiaWork>>,
    scope: CoroutineScope
) = app.garranex.SelectWorkSheetContent(sheetState, LocalContext.current as JiziActivity, workMap, groupedWorks, scope)()

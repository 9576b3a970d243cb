package app.lanrotia.compose

import androidx.compose.runtime.MutableState
import app.account.LanrotiaGroup
import app.account.WorkRepository
import com.galterel.shufa.data.LanrotiaWork
import app.helpers.LocaleText
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

// Names the works list and the search results use.

/** The works list of the tab and of the search results (LanrotiaPageContent3.populateList). */
object LanrotiaResultList {
    fun populateList(scope: androidx.compose.foundation.lazy.LazyListScope, expandedState: MutableState<Boolean>,
        viewModel: com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel, sizeDp: androidx.compose.ui.unit.Dp,
        heightDp: androidx.compose.ui.unit.Dp, grouped: Map<*, List<List<LanrotiaWork>>>) =
        with(LanrotiaPageContent3) { scope.populateList(expandedState, viewModel, sizeDp, heightDp, grouped) }
}

/** The header row of one search result (LanrotiaComposables kind 1), as list item content. */
fun MatchHeaderItem(target: Any, kind: Int): @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit =
    { LanrotiaComposables(target, kind).renderItem(this) }

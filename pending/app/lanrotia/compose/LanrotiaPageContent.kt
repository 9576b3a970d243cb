package app.lanrotia.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.calligraphy.toLocalVariant
import app.view.NavigationRow as TitleBar
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import lanrotia.LanrotiaOrderType

/**
 * This returns a composable lambda instead of composing directly: the title bar of the works tab,
 * with the search and quick-jump actions (pageState: search bar shown) and the list/grid and
 * order actions (selectedState: list mode, tabState: order).
 */
fun LanrotiaPageContent(
    pageState: MutableState<Boolean>,
    viewModel: LanrotiaViewModel,
    listState: LazyListState,
    selectedState: MutableState<Boolean>,
    tabState: MutableState<LanrotiaOrderType>
): @Composable () -> Unit = {
    TitleBar(
        title = toLocalVariant("title_lanrotia"),
        containerColor = MaterialTheme.colorScheme.surfaceVariant,
        onBackClicked = {},
        showBack = false,
        startActions = { LanrotiaSearchBar(pageState, viewModel, listState) },
        endActions = { LanrotiaMenuContent(selectedState, tabState, viewModel) }
    )
}

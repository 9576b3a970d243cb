package app.lanrotia.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.TextDefaults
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

@Composable
fun lanrotiaPage(viewModel: LanrotiaViewModel){
    val expands = remember { viewModel.expands }
    val settings = remember { viewModel.settings }
    val category = remember { viewModel.category }
    val previousCategory = remember { mutableStateOf(category.value) }
    val lastSettings = remember { mutableStateOf(settings.value) }
    val showCatalog = remember { viewModel.showCatalog }
    val lastShowCatalog = remember { mutableStateOf(showCatalog.value) }
    val listState = rememberLazyListState( 0,0)
    // Back to the top once the settings or the catalog mode change
    LaunchedEffect(settings.value, showCatalog.value) {
        if (lastSettings.value != settings.value || lastShowCatalog.value != showCatalog.value) {
            lastSettings.value = settings.value
            lastShowCatalog.value = showCatalog.value
            listState.scrollToItem(0)
        }
    }

    Scaffold(
        topBar = { lanrotiaPageContent(category, viewModel, listState, showCatalog, settings) }
    ) {
        lanrotiaPageContent3(45.dp, 40.dp, listState, category, showCatalog, expands, previousCategory, viewModel)
    }
}

/** The works tab's title bar (LanrotiaPageContent) under the name the page calls it by. */
@Composable
private fun lanrotiaPageContent(
    category: MutableState<LanrotiaCategory>,
    viewModel: LanrotiaViewModel,
    listState: LazyListState,
    showCatalog: MutableState<Boolean>,
    settings: MutableState<LanrotiaOrderType>
) = LanrotiaPageContent(viewModel.expands, viewModel, listState, showCatalog, settings)()

/** The works list with its search bar and results (LanrotiaPageContent3), below the title bar. */
@Composable
private fun lanrotiaPageContent3(
    sizeDp: Dp,
    heightDp: Dp,
    listState: LazyListState,
    category: MutableState<LanrotiaCategory>,
    showCatalog: MutableState<Boolean>,
    expands: MutableState<Boolean>,
    previousCategory: MutableState<LanrotiaCategory>,
    viewModel: LanrotiaViewModel
) = LanrotiaPageContent3(sizeDp, heightDp, listState, expands, showCatalog, viewModel.worksByCharacter,
    remember { mutableStateOf(false) }, viewModel)(PaddingValues(top = TextDefaults.buttonHeight))

package app.lanrotia.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.calligraphy.toLocalVariant
import app.theme.titleBarNavigation
import app.view.TitleBar
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * This returns a composable lambda instead of composing directly. The three state holders are
 * untyped, so callers decide what values they hold.
 */
fun LanrotiaPageContent(
    pageState: MutableState<Any?>,
    viewModel: LanrotiaViewModel,
    listState: LazyListState,
    selectedState: MutableState<Any?>,
    tabState: MutableState<Any?>
): @Composable () -> Unit = {
    TitleBar(
        title = toLocalVariant("title_lanrotia"),
        containerColor = MaterialTheme.colorScheme.surfaceVariant,
        navigationIcon = titleBarNavigation,
        fullHeight = false,
        additionalAction = TabClickHandler(pageState, viewModel, listState),
        extraContent = LoginWithPasswordAction(selectedState, tabState, viewModel)
    )
}

package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import app.ui.compose.ScrollToItemAndClose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A section title of the article drawer: scrolls the list to the section, then closes the drawer. */
class ClickActionRunnable(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val index: Int,
    private val drawerState: DrawerState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { ScrollToItemAndClose(listState, index, drawerState) }
    }
}

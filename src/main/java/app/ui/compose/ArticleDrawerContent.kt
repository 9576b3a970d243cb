/*
 * Wraps an article screen in a modal navigation drawer, packaged as a reusable composable function
 * object. Invoking it builds the drawer sheet from the padding, title state, coroutine scope, list
 * state and drawer state. It also fills the main area with a lazy list fed by the title and body
 * states, view model and context. One DrawerState controls both whether the drawer is open and
 * whether swipe gestures work.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.galterel.shufa.ui.article.ArticleViewModel
import kotlinx.coroutines.CoroutineScope

class ArticleDrawerContent(
    private val drawerState: DrawerState,
    private val contentPadding: PaddingValues,
    private val titleState: State<*>,
    private val drawerActions: CoroutineScope,
    private val listState: LazyListState,
    private val bodyState: State<*>,
    private val viewModel: ArticleViewModel,
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Gestures follow the open state, so a swipe cannot open a closed drawer, but once it is
        // open a swipe can close it.
        val isOpen = drawerState.isOpen
        ModalNavigationDrawer(
            drawerContent = DrawerSheet(contentPadding, titleState, drawerActions, listState, drawerState),
            modifier = Modifier,
            drawerState = drawerState,
            gesturesEnabled = isOpen
        ) {
            // The article body is always laid out left-to-right.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr,
            ) {
                // Only the top inset from contentPadding is applied here; the bottom and side
                // insets are ignored.
                Column(
                    modifier = Modifier
                        .padding(top = contentPadding.calculateTopPadding())
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The sheet and this list share the same LazyListState, so they see one scroll
                    // position.
                    LazyColumn(
                        state = listState,
                        content = ScreenEvent(titleState, bodyState, viewModel, context, 0)
                    )
                }
            }
        }
    }
}

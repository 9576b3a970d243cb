/*
 * Builds the all-singles screen as a Scaffold whose top bar and content share one view model, one
 * lazy list state and two remembered flags, one for the menu and one for the share dialog.
 */
package app.lanrotia.compose

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import app.calligraphy.displayHeight
import app.theme.AllSinglesTopBar

@Composable
fun AllSinglesView(viewModel: AllSingleViewModel) {
    // This is null when no dispatcher owner is provided, and the top bar then receives that null.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Current work, passed to the content.
    val work = viewModel.status
    // The list state is created here so that the top bar, the content and the reset effect below
    // all scroll the same list.
    val listState = rememberLazyListState()
    // The remembered flags keep their values across recompositions but start again as false if the
    // view leaves composition.
    val menuExpanded = remember { mutableStateOf(false) }
    val shareDialogShown = remember { mutableStateOf(false) }

    // Display height, passed to the content.
    val topBarHeight = displayHeight()

    // Context, passed to the content.
    val context = LocalContext.current

    // Scroll back to the top whenever the order type changes.
    LaunchedEffect(viewModel.orderType.value) {
        // The effect runs once on first composition and again each time the order value changes,
        // jumping straight to index 0 without animation.
        listState.scrollToItem(0)
    }

    // The content lambda passes the Scaffold's padding values on through the trailing call, and
    // unwraps the height state to a plain value first.
    Scaffold(
        topBar = {
            AllSinglesTopBar(viewModel, backDispatcher, shareDialogShown, listState)
        },

        content = {
            AllSinglesViewContent(viewModel, viewModel.work, menuExpanded, listState, topBarHeight.value, context)(it)
        }
    )
}

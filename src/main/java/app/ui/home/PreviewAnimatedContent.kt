/*
 * Shows a full-screen pager preview of the items over a near-opaque black backdrop. It builds
 * pager state sized to the list, starts a one-time scroll effect and a dismiss effect tied to page
 * and analysis selection, and hands everything to SearchPreviewContent inside a
 * BoxWithConstraints.
 */
package app.ui.home

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.model.BaseDrawViewModel

import kotlinx.coroutines.CoroutineScope
import app.vision.AnalyzeState

@Composable
internal fun AnimatedVisibilityScope.PreviewAnimatedContent(
    items: List<LanrotiaSingle>,
    viewModel: BaseDrawViewModel,
    scope: CoroutineScope,
    character: LanrotiaSingle,
    context: Context,
    visibleState: MutableState<Boolean>,
    onSelect: (LanrotiaSingle) -> Unit,
    sheetState: MutableState<Boolean>,
) {
    val itemCount = items.size

    // The page-count lambda reads itemCount from this composition, while the pager state itself is
    // remembered.
    val state = rememberPagerState { itemCount }

    // Keyed on a constant, so PagerScrollEffect starts once when this enters composition and is
    // not restarted by recomposition.
    LaunchedEffect(true) {
        PagerScrollEffect(scope, items, character, state)
    }
    val analyzeState = AnalyzeState.selected

    val menuExpanded = remember { mutableStateOf(false) }
    // Restarts whenever the visible page or the shared AnalyzeState selection changes, cancelling
    // any run still in progress.
    LaunchedEffect(state.currentPage, analyzeState.value) {
        PopupDismissEffect(analyzeState, items, state, context, visibleState)
    }

    val backgroundColor = Color.Black.copy(alpha = 0.95f)
    // visibleCount() is read on every recomposition and forwarded as pageKeyHash to each page.
    val pageKeyHash = viewModel.visibleCount()
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
    ) {
        SearchPreviewContent(
            state,
            items,
            pageKeyHash,
            analyzeState,
            itemCount,
            onSelect,
            visibleState,
            sheetState,
            viewModel,
            context,
            backgroundColor,
            menuExpanded
        )
    }
}

package app.lanrotia.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calligraphy.lightHorizontalDivider
import app.calligraphy.normalHorizontalDivider
import app.view.AppDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import app.lanrotia.compose.AnimatedPanel as SearchBarVisibilityLambda
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * Composes the main content area of the Lanrotia page: the works list, the search bar
 * and the results overlay.
 */
class LanrotiaPageContent3(
    private val sizeDp: Dp, private val heightDp: Dp,
    private val listState: LazyListState, private val expandedState: MutableState<Boolean>,
    private val scrollTarget: MutableState<Boolean>, private val selectedIndex: MutableState<Map<Any, List<List<LanrotiaWork>>>>,
    private val visibleState: MutableState<Boolean>,
    private val viewModel: LanrotiaViewModel
) : @Composable (PaddingValues) -> Unit {
    @Composable override fun invoke(padding: PaddingValues) {
        // The flag is captured once per composition so later reads of .value drive both the blur
        // and the overlay visibility.
        val resultsVisible = remember { viewModel.isResultsVisible }
        // Animate blur effect when the results are visible
        val blur by animateFloatAsState(if (resultsVisible.value) 5f else 0f, label = "blur")
        // Captured once and handed to the list; the list reads it as shared state rather than a
        // snapshot.
        val selectedWorks = remember { viewModel.selectedWorks }
        // Declared before the Box so the dialog is composed regardless of which overlay is
        // showing.
        AppDialog(viewModel.snackbarState)
        // A Box to layer the main content and the overlays
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface).padding(top = padding.calculateTopPadding()),
            contentAlignment = Alignment.TopStart) {
            // The main content, which can be blurred
            Column(Modifier.blur(blur.dp), Arrangement.Top, Alignment.Start) {
                normalHorizontalDivider()
                // The list needs the remaining height from its constraints, so it sits inside
                // BoxWithConstraints below the top divider.
                BoxWithConstraints(Modifier.fillMaxSize()) {
                    LanrotiaListLambda(sizeDp, heightDp, listState, expandedState, selectedWorks,
                        scrollTarget, selectedIndex, viewModel)() // Main list of works
                }
                lightHorizontalDivider()
            }
            // Search Bar
            AnimatedVisibility(expandedState.readFlag(), enter = fadeIn(),exit = fadeOut()) {
                // Composed after the main Column so it draws on top of the list and is not blurred
                // with it.
                SearchBarVisibilityLambda(sizeDp, viewModel, expandedState, listState, visibleState)()
            } // Animated Visibility
            // Results overlay
            AnimatedVisibility(resultsVisible.value, enter = fadeIn(),exit = fadeOut()) {
                // Declared last in the Box, so the results overlay sits above both the list and
                // the search bar; only the Column beneath it is blurred.
                LanrotiaComposables(viewModel, 0)()
            } // Animated Visibility
        }
    }

    companion object {

        // Populate list with group title headers and their galleries
        @OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
        fun LazyListScope.populateList(expandedState: MutableState<Boolean>, viewModel: LanrotiaViewModel,
            sizeDp: Dp, heightDp: Dp, grouped: Map<*, List<List<LanrotiaWork>>>) =
            if (expandedState.readToggle())
                /**
                 * Each group emits one sticky header followed by either its rows or a single
                 * progress item.
                 */
                grouped.forEach { // Iterate through each entry of grouped map to show title
                    // The same per-group state is read by both branches, so switching layouts
                    // keeps each group's collapsed flag.
                    val state = viewModel.getItemState(it.key) // Retrieve/Store the expanded state for each group
                    stickyHeader {
                        lanrotiaHeaderView(it.key!!, it.value.size, state, sizeDp)
                    } // Sticky Header
                    // The rows of the group, for the quick jump (ScrollToSectionJob).
                    viewModel.selectionStates["${viewModel.settings.value}${it.key!!.toDisplayName()}"] = it.value.size + 1
                    // A true state means collapsed: rows are emitted only when it is false.
                    if (!state.value) it.value.forEachIndexed { index, oneList ->
                        item {
                            WorkListItemContent(oneList, index, it, viewModel) // Show List
                        } // LazyListScope
                    }
                    else item {
                        // A collapsed group still emits one item so the header keeps content
                        // beneath it.
                        progressIndicator()
                    } // Shown while the group is collapsed
                } // Iterate through each entry of grouped map
            else // Show the Cards' Galleries where only one of the work is visible
                grouped.forEach {
                    val state = viewModel.getItemState(it.key) // Retrieve/Store the expanded state for each group
                    stickyHeader {
                        // This overload also takes sizeDp, matching the grid layout width.
                        lanrotiaHeaderView(it.key!!, it.value.size, state, sizeDp)
                    } // Show group title bar
                    if (!state.value)
                        // Toggling is allowed only for groups with fewer than 30 works.
                        item {
                            FlowRow(Modifier.padding(vertical = 12.dp), Arrangement.spacedBy(12.dp), Arrangement.spacedBy(12.dp)) {
                                it.value.forEach { works ->
                                    BoxWithConstraints(Modifier.size(coverSize, coverSize + 20.dp).clickable(onClick = SubmitListAction(viewModel, works, 0)),
                                        content = { WorkItemContent(works, works.first(), viewModel)(this) })
                                }
                            }
                        } // Card Gallery
                    else item {
                        progressIndicator()
                    } // Shown while the group is collapsed
                } // Iterate through each entry of grouped map
    }
}

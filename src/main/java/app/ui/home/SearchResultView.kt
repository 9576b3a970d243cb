/*
 * Renders the search result screen: a header row with sort, book and settings dropdowns and an
 * outlined button, a divider, a lazy list of grouped results, and a preview pager floating over
 * everything. Most state lives in HomeViewModel state objects that are remembered once, plus local
 * flags that say whether each menu is open. Two LaunchedEffects react to changes in the result,
 * the sort mode, the book index and the stop-scrolling flag. They share listState with the result
 * list, so they can act on its scroll position. The preview-visible flag animates a blur over the
 * content behind the pager.
 */
@file:JvmName("SearchResultView")
@file:JvmMultifileClass

package app.ui.home

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.calligraphy.displayHeight
import app.calligraphy.displayWidth
import app.calligraphy.lightHorizontalDivider
import app.modifier.fixedWidth
import app.theme.AppDimens
import app.theme.ThemeColors as TintColors
import app.ui.compose.ComposeLambda
import app.view.DropDownMenuButton
import app.view.DropDownStyle
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.model.BaseDrawViewModel
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity
import com.galterel.shufa.ui.home.HomeViewModel
import kotlin.math.max
import kotlin.math.min

/**
 * Each map entry is one group, keyed by any value including null, that holds the singles listed
 * under that key.
 */
@Composable
fun SearchResult(viewModel: HomeViewModel, result: Map<Any?, List<LanrotiaSingle>>) {
    // UI state
    val filterMenuExpanded = remember { mutableStateOf(false) }
    // Each dropdown owns its own expanded flag, and the same MutableState is handed to both the
    // button and the menu, so either one can open or close it.
    val bookMenuExpanded = remember { mutableStateOf(false) }
    val settingsMenuExpanded = remember { mutableStateOf(false) }

    // Rebuilt on every recomposition, in the map's own iteration order, so the group order on
    // screen is whatever order the map yields.
    val mTeamArray = result.entries.toList()
    val mScope = rememberCoroutineScope()

    val backgroundLiColor = MaterialTheme.colorScheme.surfaceVariant
    val listState = rememberLazyListState()
    val menuColor = MaterialTheme.colorScheme.background

    // remember has no keys here, so these hold the state objects of the viewModel seen on first
    // composition; reading .value later still tracks their changes.
    val currentMode = remember { viewModel.sortOption }
    val filterModes = remember { viewModel.bookNames }
    val bookFilter = remember { viewModel.bookFilter }
    val currentBookIndexState = remember { viewModel.bookIndex }
    val stopScrolling = remember { mutableStateOf(false) }

    // The stored index is clamped into the bounds of the list
    val currentBookId = filterModes.value[
        min(max(currentBookIndexState.intValue, 0), filterModes.value.lastIndex)
    ]

    // Seeded once from searchResults.value; later changes to searchResults do not reseed it
    // because remember has no key.
    val userNote = remember { mutableStateOf(viewModel.searchResults.value) }

    // A separate snapshot of the sort option taken at first composition, distinct from the live
    // currentMode state.
    val currentRecord = remember { mutableStateOf(viewModel.sortOption.value) }

    // Starts at -1, below every valid list index, and is handed to ListScrollEffect as
    // activePosition.
    val curIndex = remember { mutableIntStateOf(-1) }
    // Starts false and is given to ListScrollEffect along with the other scroll state.
    val isInitialized = remember { mutableStateOf(false) }

    // 初始化和同步逻辑
    LaunchedEffect(result, currentMode.value) {
        // The effect is keyed on result and currentMode.value, so a new result map or a new sort
        // option cancels the running block and starts it again with the same remembered states.
        FilterSyncEffect(
            result = result,
            userNote = userNote,
            currentRecord = currentRecord,
            currentMode = currentMode,
            listState = listState
        )
    }

    // The flag is read through isStopScrolling during composition, so toggling stopScrolling both
    // recomposes and restarts this block, just as a change of book index does.
    LaunchedEffect(currentBookIndexState.intValue, isStopScrolling(stopScrolling)) {
        ListScrollEffect(
            listState = listState,
            viewModel = viewModel,
            currentBookIndex = currentBookIndexState,
            isInitialized = isInitialized,
            stopScrolling = stopScrolling,
            activePosition = curIndex,
            currentFilterList = filterModes
        )
    }

    // Blur logic
    val isFilterAccessEnabled = remember { viewModel.previewVisible }
    // Animates between 0 and 5 each time previewVisible flips, instead of jumping, so the blur
    // fades in and out.
    val blurRadiusValue = animateFloatAsState(
        targetValue = if (isBlurred(isFilterAccessEnabled)) 5f else 0f,
        label = "blur"
    )

    // Box stacks its children in order: the column is drawn first and the preview pager is painted
    // over it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.TopStart
    ) {
        // The animated value is used directly in dp, so at 0 nothing is blurred and while the
        // preview is shown the whole header and list blur up to 5dp.
        Column(
            modifier = Modifier
                .blur(getBlurRadius(blurRadiusValue).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header has a fixed 36dp height, and every dropdown box fills that height.
            Row(
                modifier = Modifier
                    .height(36.dp)
                    .fillMaxWidth()
                    .background(backgroundLiColor)
                    .padding(start = 8.dp, end = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Sort dropdown
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .wrapContentWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The label appends the Chinese word for "sort", so a sort label "X" shows as
                    // "X排序".
                    val sort = currentMode.value
                    val spannedText = "${sort.label}排序"
                    // The button receives the MutableState itself rather than its value, so a tap
                    // can flip filterMenuExpanded, which the DropdownMenu below reads.
                    DropDownMenuButton(
                        textString2 = spannedText,
                        isExpanded = filterMenuExpanded,
                        modifier = Modifier
                            .fillMaxHeight()
                            .wrapContentWidth(),
                        style = DropDownStyle(
                            colorToken = TintColors.getColorToken05(),
                            fontColor = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    )

                    // The dismiss lambda is remembered so the same instance is reused across
                    // recompositions; it only clears the flag.
                    DropdownMenu(
                        expanded = filterMenuExpanded.value,
                        onDismissRequest = remember { { filterMenuExpanded.value = false } },
                        modifier = Modifier
                            .fixedWidth(AppDimens.menuWidth)
                            .background(menuColor),
                        content = { ComposeLambda(8, viewModel, filterMenuExpanded).invoke(this) }
                    )

                }

                // Book dropdown
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .wrapContentWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Shows the book name picked by the clamped index, so an out-of-range stored
                    // index still shows the first or last name.
                    DropDownMenuButton(
                        textString2 = currentBookId,
                        isExpanded = bookMenuExpanded,
                        modifier = Modifier
                            .fillMaxHeight()
                            .wrapContentWidth(),
                        style = DropDownStyle(
                            colorToken = TintColors.getColorToken05(),
                            fontColor = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    )

                    // Caps the menu at half the display height, so a long list of books scrolls
                    // inside the menu instead of covering the screen.
                    val screenHeight = displayHeight()
                    DropdownMenu(
                        expanded = bookMenuExpanded.value,
                        onDismissRequest = remember { { bookMenuExpanded.value = false } },
                        modifier = Modifier
                            .fixedWidth(AppDimens.menuWidth)
                            .heightIn(max = screenHeight / 2)
                            .background(menuColor),
                        content = {
                            BackPressLambda(
                                filterModes = filterModes,
                                bookMenuExpanded = bookMenuExpanded,
                                currentBookIndexState = currentBookIndexState,
                                stopScrolling = stopScrolling
                            ).invoke(this)
                        }
                    )
                }

                // Settings dropdown
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .wrapContentWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The label is recomputed from the viewModel on every recomposition of this
                    // row.
                    DropDownMenuButton(
                        viewModel.settingsLabel(),
                        settingsMenuExpanded,
                        modifier = Modifier
                            .fillMaxHeight()
                            .wrapContentWidth(),
                        style = DropDownStyle(
                            colorToken = TintColors.getColorToken05(),
                            fontColor = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    )

                    // Same half-screen height cap as the book menu.
                    val screenHeight = displayHeight()
                    DropdownMenu(
                        expanded = settingsMenuExpanded.value,
                        onDismissRequest = remember { { settingsMenuExpanded.value = false } },
                        modifier = Modifier
                            .fixedWidth(AppDimens.menuWidth)
                            .heightIn(max = screenHeight / 2)
                            .background(menuColor),
                        content = {
                            MenuContentLambda(
                                viewModel = viewModel,
                                filterMenuExpanded = settingsMenuExpanded,
                                bookMenuExpanded = stopScrolling,
                                index_plus_1 = 5
                            ).invoke(this)
                        }
                    )
                }

                // The weighted spacer takes all the width left over, pushing the outlined button
                // to the end of the row.
                Spacer(Modifier.weight(1f))

                // A new HomeViewModelAction with argument 4 is built on each recomposition, and
                // its invoke is bound as the click handler.
                OutlinedButton(
                    onClick = HomeViewModelAction(viewModel, 4)::invoke,
                    modifier = Modifier.defaultMinSize(minWidth = 15.dp, minHeight = 15.dp),
                    shape = MaterialTheme.shapes.small,
                    border = BorderStroke(0.5.dp, Color.LightGray),
                    contentPadding = PaddingValues(
                        horizontal = 8.dp,
                        vertical = 3.dp
                    )
                ) {
                    Image(viewModel)
                }
            }

            // Separates the fixed header from the scrolling list below.
            lightHorizontalDivider()

            // Search result list
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Uses the same listState that both LaunchedEffects receive, so scrolling done
                // there moves this list.
                SearchResultContent(mTeamArray, viewModel, listState)
            }

        }
        // Single Preview Pager: 作为顶层浮动，占据全屏
        val context = LocalContext.current
        // The context is read during composition and captured by the callback, which opens the
        // chosen single together with the full viewModel.singles list.
        SinglePreviewPager(
            viewModel = viewModel,
            singles = viewModel.singles,
            selectedSingle = viewModel.selectedSingle
        ) { single ->
            context.openSingleActivity(single, viewModel.singles)
        }
    }

}

/**
 * Hosts the result groups in a LazyColumn whose scroll position is controlled by the caller's
 * state.
 */
@Composable
fun SearchResultContent(
    searchResults: List<Map.Entry<Any?, List<LanrotiaSingle>>>,
    viewModel: HomeViewModel,
    state: LazyListState
) {
    // Reading sortOption.value here makes this composable recompose whenever the sort option
    // changes, and the value is passed down as a plain value.
    val sortOption = viewModel.sortOption.value
    val screenWidth = displayWidth()
    // The white background is fixed and does not follow the theme colours used in the header.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        state = state
    ) {
        // Called inside the LazyColumn content lambda, whose receiver is LazyListScope, so this is
        // where the list items are added.
        EmptyItemContent(
            teamArray = searchResults,
            viewModel = viewModel,
            screenWidth = screenWidth,
            sortOption = sortOption
        )
    }
}


/**
 * Each helper returns .value; because they are called during composition, that read subscribes the
 * calling composable to the state, just as reading .value inline would.
 */
private fun getBlurRadius(blurRadius: State<Float>): Float = blurRadius.value
private fun isBlurred(blur: MutableState<Boolean>): Boolean = blur.value
private fun isStopScrolling(state: MutableState<Boolean>): Boolean = state.value

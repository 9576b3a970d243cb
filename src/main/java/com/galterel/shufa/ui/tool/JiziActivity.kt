/*
 * Builds the Compose screen for a jizi tool: a filter row for work and font with a reset button, a
 * horizontal strip of candidate sets, and a detail panel for the selected set, plus a bottom sheet
 * for picking a work grouped by category. All shared state lives in JiziViewModel, which survives
 * configuration changes. selectSetIndex picks the set list, currentCandidateRef picks one set
 * within it, candidatePanelMap holds the list, and showJiziWorkFilterDropdownMenu is the flag the
 * work selector raises. When selectSetIndex changes, the candidate area is rebuilt through key()
 * and refreshCandidates runs again, while the strip's scroll state is kept.
 */
package com.galterel.shufa.ui.tool

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import category.WorkCategory
import coil.compose.AsyncImage
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.view.BaseComposeActivity
import com.wangxz.shufa.R
import image.rememberImageRequestBuilder
import app.garranex.CharCandidateSet
import androidx.compose.runtime.State
import singles.SingleFactory
import app.garranex.JiziContentLambda
import app.garranex.updateSearchResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loading.showLoading
import app.account.WorkRepository
import style.displayColor
import style.workStyleOf
import app.theme.AppTheme
import theme.MenuShape
import app.theme.imageBorder as borderColor
import theme.selectedCandidateBackground
import theme.statusBarColor
import theme.textColor
import androidx.compose.ui.graphics.ColorFilter.Companion.tint as tintOf
import app.calligraphy.annotatedHtml as htmlAnnotatedString
import app.calligraphy.clickableSimple as noRippleClickable
import app.calligraphy.painterResource as rememberPainter
import util.screenHeightDp
import util.screenWidthDp
import app.calligraphy.setStatusBarColor
import app.calligraphy.toLocalVariant as stringByName
import viewtree.disposeHolderOf
import app.lanrotia.compose.horizontalSpacer as WidthSpacer
import widget.categoryName
import widget.withShape

/**
 * The opt-in is needed for the experimental Material 3 sheet APIs used here: SheetState,
 * ModalBottomSheet and rememberModalBottomSheetState.
 */
@OptIn(ExperimentalMaterial3Api::class)
class JiziActivity : BaseComposeActivity() {
    val viewModel: JiziViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(statusBarColor().toArgb(), false)
        // The callback is tied to this activity's lifecycle, so back presses finish the screen
        // directly whenever it is at least started.
        onBackPressedDispatcher.addCallback(this) { finish() }
        // The loading indicator is driven by the view model's loadingCount, so the view model
        // decides when it shows.
        showLoading(viewModel.loadingCount, stringByName("loading_data"))
        // updateSearchResults runs on the IO dispatcher, off the main thread, and lifecycleScope
        // cancels it when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            updateSearchResults(this@JiziActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder tied to the window's decor view is disposed after super.onDestroy, so
        // whatever it holds is released along with the activity.
        disposeHolderOf(window.decorView).dispose()
    }

    @Composable
    override fun ActivityContent() {
        // The statusBar slot is left empty because onCreate already set the status bar color.
        AppTheme(statusBar = {}) {
            // JiziContentLambda returns a composable lambda, and the trailing () invokes it at
            // once inside the theme.
            JiziContentLambda(this, 1)()
        }
    }

    /**
     * The hide animation runs in the caller's scope. invokeOnCompletion fires whether the job
     * finishes or is cancelled, so the flag is cleared only if the sheet really ended up hidden.
     * If the user drags the sheet back and cancels the hide, the flag stays true and the sheet
     * stays open.
     */
    fun hideSheetAsync(sheetState: SheetState, coroutineScope: CoroutineScope) {
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) {
                viewModel.showJiziWorkFilterDropdownMenu.value = false
            }
        }
    }

    @Composable
    fun RowScope.FilterViews() {
        // remember only caches the view model's own state object, so writing it here also updates
        // every other reader of showJiziWorkFilterDropdownMenu.
        val workSelectDropdownMenuState = remember { viewModel.showJiziWorkFilterDropdownMenu }
        // The font menu's open flag is local composable state, unlike the work flag, and resets
        // whenever FilterViews leaves composition.
        val fontSelectDropdownMenuState = remember { mutableStateOf(false) }
        val fontSize = 17.sp
        val iconSize = 22.dp
        val normalColor = textColor(1)
        val activeColor = MaterialTheme.colorScheme.onSurfaceVariant
        // weight(1f) makes the filters take all the width the reset button leaves.
        // IntrinsicSize.Max gives the row a definite height so the divider can be laid out against
        // it.
        Row(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .padding(start = 3.dp, end = 5.dp)
                .padding(vertical = 5.dp)
                .height(IntrinsicSize.Max)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping only raises the shared work flag. No menu is anchored here, unlike the font
            // selector, which hosts its own dropdown.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .noRippleClickable { workSelectDropdownMenuState.value = true },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = rememberPainter(R.drawable.work),
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize)
                        .padding(horizontal = 2.dp),
                    colorFilter = tintOf(if (!workSelectDropdownMenuState.value) normalColor else activeColor)
                )
                WidthSpacer(2.dp)
                // The work name is capped at 30% of the screen width, e.g. 360dp gives 108dp, and
                // ellipsized. The font name below has no such cap.
                Text(
                    text = viewModel.currentWorkState.value?.chineseName() ?: "全部",
                    modifier = Modifier.widthIn(max = (screenWidthDp() * 0.3).dp),
                    color = if (!workSelectDropdownMenuState.value) normalColor else activeColor,
                    fontSize = fontSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            WidthSpacer(8.dp)
            VerticalDivider(
                Modifier.height(15.dp),
                thickness = 0.5.dp
            )
            WidthSpacer(6.dp)
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .noRippleClickable { fontSelectDropdownMenuState.value = true },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = rememberPainter(R.drawable.font),
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize)
                        .padding(horizontal = 1.dp),
                    colorFilter = tintOf(if (!fontSelectDropdownMenuState.value) normalColor else activeColor)
                )
                WidthSpacer(2.dp)
                Text(
                    text = viewModel.currentFontState.value?.fontName ?: "全部",
                    color = if (!fontSelectDropdownMenuState.value) normalColor else activeColor,
                    fontSize = fontSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The menu is placed inside the clickable row so DropdownMenu anchors under it.
                // Dismissing closes only the local flag.
                FontDropdownMenu(fontSelectDropdownMenuState.value) {
                    fontSelectDropdownMenuState.value = false
                }
            }
        }
    }

    @Composable
    fun FontDropdownMenu(
        expanded: Boolean,
        onDismissRequest: () -> Unit
    ) {
        // The first entry passes null to selectFont, which clears the font filter. It is followed
        // by one entry per fontTypes item, and each entry closes the menu after selecting.
        FilterDropDownMenu(expanded, onDismissRequest) {
            JiziDropdownMenuItem(
                modifier = Modifier,
                onClick = {
                    viewModel.selectFont(null)
                    onDismissRequest()
                }
            ) {
                Text(
                    "全部",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            viewModel.fontTypes.forEach {
                JiziDropdownMenuItem(
                    modifier = Modifier,
                    onClick = {
                        viewModel.selectFont(it)
                        onDismissRequest()
                    }
                ) {
                    Text(
                        it.fontName,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }

    @Composable
    fun FilterDropDownMenu(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        content: @Composable () -> Unit
    ) {
        // Padding comes before background, so the 2dp top gap stays transparent. The height is
        // capped at half the screen, e.g. 800dp gives 400dp, and longer lists scroll inside the
        // menu.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .padding(top = 2.dp)
                .withShape(MenuShape)
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .heightIn(max = (screenHeightDp() * 0.5f).dp),
        ) {
            content()
        }
    }

    @Composable
    fun JiziDropdownMenuItem(
        modifier: Modifier,
        onClick: () -> Unit,
        content: @Composable RowScope.() -> Unit
    ) {
        // clickable is applied before padding, so the padded area also responds to taps.
        Row(
            modifier = modifier
                .clickable { onClick() }
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }

    @Composable
    fun JiziPanel() {
        // One value is shared by the filter row and the divider so their edges line up.
        val screenPadding = 15.dp
        // This list state is created outside the keyed CandidatePanel, so the strip's scroll
        // position survives changes of selectSetIndex.
        val lazyListState = rememberLazyListState()
        Column(modifier = Modifier.fillMaxSize()) {
            // Candidate area for the currently selected character set
            @Composable
            fun CandidatePanel() {
                // remember caches the view model's state holder, and candidates.value is read
                // fresh on each recomposition.
                val candidates = remember { viewModel.candidatePanelMap }
                // Keyed on the set index, refreshCandidates runs on first composition and again
                // each time the index changes. Because CandidatePanel is itself keyed, a change
                // also restarts this effect.
                LaunchedEffect(viewModel.selectSetIndex.intValue) {
                    viewModel.refreshCandidates()
                }
                // weight(1f) comes from the enclosing Column's scope, which this local function
                // captures, so the strip fills the height the filter row and divider leave.
                BoxWithConstraints(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .padding(top = 5.dp)
                        .weight(1f)
                        .fillMaxWidth()
                ) {
                    LazyRow(
                        state = lazyListState,
                        horizontalArrangement = Arrangement.spacedBy(ItemSpacing)
                    ) {
                        // Every cell gets its list index and the fixed ItemWidth. The index is
                        // what selection compares against.
                        itemsIndexed(candidates.value) { index, item ->
                            CandidateItem(index, item, ItemWidth)
                        }
                    }
                }
                // The detail panel is keyed as well, so its remembered type, expansion and scroll
                // state start fresh for each set index.
                key(viewModel.selectSetIndex.intValue) {
                    CharCandidatePanel(candidates.value)
                }
            }

            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(horizontal = screenPadding)
                    .padding(top = 8.dp, bottom = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                FilterViews()
                Spacer(Modifier.width(2.dp))
                // Reset is delegated wholly to the view model, and the filter labels update from
                // its state.
                Button(
                    onClick = { viewModel.onReset() },
                    modifier = Modifier.defaultMinSize(minHeight = 20.dp),
                    enabled = true,
                    shape = MaterialTheme.shapes.medium,
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 5.dp),
                ) {
                    Text(
                        text = "重置",
                        fontSize = 13.sp,
                    )
                }
            }
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = screenPadding)
                    .padding(top = 3.dp),
                thickness = 0.3.dp
            )
            // Keying on the set index discards all state remembered inside CandidatePanel when the
            // user switches sets.
            key(viewModel.selectSetIndex.intValue) {
                CandidatePanel()
            }
        }
    }

    @Composable
    fun CandidateItem(index: Int, item: CharCandidateSet, width: Dp) {
        // A cell is selected when its index equals currentCandidateRef, the same state that
        // clicking writes and that CharCandidatePanel reads.
        val selected = index == viewModel.currentCandidateRef.intValue
        // The count sums the sizes of every list in the candidates map, and a null map gives 0.
        // For example, lists of 3 and 2 give 5, shown as "(5)" after the character.
        val count = item.candidates.value?.entries?.sumOf { it.value.size } ?: 0
        val sizeModifier = Modifier
            .width(width)
            .height(15.dp + width)
        Column(
            modifier = (if (selected) sizeModifier.background(
                selectedCandidateBackground,
                RoundedCornerShape(3.dp)
            ) else sizeModifier)
                .clickable { viewModel.currentCandidateRef.intValue = index }
                .padding(horizontal = 7.dp, vertical = 5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val request = rememberImageRequestBuilder(item.imageUrl(), this@JiziActivity).build()
            val imageModifier = Modifier
                .fillMaxWidth()
                .weight(1f)
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = (if (!item.hasImage) imageModifier.border(
                    1.dp,
                    MaterialTheme.colorScheme.borderColor
                ) else imageModifier)
                    .padding(vertical = 2.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .clipToBounds(),
                onState = { viewModel.onCandidateImageState(item, it) }
            )
            Spacer(Modifier.height(1.dp))
            // The character's style color comes from its work. An unknown workId leaves style
            // null, and the text falls back to onSurface.
            val work: LanrotiaWork? = WorkRepository.getWorkById(item.single.value.workId)
            val style = work?.let { workStyleOf(it) }
            val styleColor = style?.displayColor(MaterialTheme.colorScheme.onSurfaceVariant)
            val normalColor = styleColor ?: MaterialTheme.colorScheme.onSurface
            // The count is wrapped in a small tag inside HTML-annotated text. Chosen sets switch
            // to the primary color with an underline.
            Text(
                text = htmlAnnotatedString(16.sp, "${item.text}<small>($count)</small>"),
                color = if (item.isChosen) MaterialTheme.colorScheme.primary else normalColor,
                fontSize = 16.sp,
                textDecoration = if (item.isChosen) TextDecoration.Underline else null,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    @Composable
    fun CharCandidatePanel(items: List<CharCandidateSet>) {
        // This is the same state object as currentCandidateRef, so taps in the strip move this
        // panel.
        val selectedIndex = remember { viewModel.currentCandidateRef }
        val lazyListState = rememberLazyListState()
        val currentCandidateSetType = remember { mutableIntStateOf(0) }
        // derivedStateOf re-reads only when the selected index changes. That index must stay
        // within items, or the read throws, for example on an empty list.
        val currentSet by remember {
            derivedStateOf { items[selectedIndex.intValue] }
        }
        val expanded = remember { mutableStateOf(false) }
        val selectIndex = remember { mutableIntStateOf(0) }
        val filterListScrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // The panel fades in only once the selected set's candidates map is non-null.
        AnimatedVisibility(
            visible = currentSet.candidates.value != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            PageCandidateSetPanel(
                listState = lazyListState,
                filterState = filterListScrollState,
                candidateSet = currentSet,
                pageState = selectedIndex,
                selectIndex = selectIndex,
                currentCandidateSetType = currentCandidateSetType,
                expanded = expanded,
                coroutineScope = coroutineScope
            )
        }
    }

    @Composable
    fun SelectWorkBottomSheet() {
        val modalBottomSheetState = rememberModalBottomSheetState()
        // The keys of showWorkMap may be null, and null keys are dropped before matching works.
        val workMap = viewModel.showWorkMap.value
        val workList = workMap.keys.filterNotNull()
        val groupedWorks = LinkedHashMap<String, List<LanrotiaWork>>()
        // The category order comes from groupWorks, kept by LinkedHashMap. Only works present in
        // showWorkMap survive, and categories left empty are skipped. This grouping is rebuilt on
        // every recomposition.
        for ((category, workSeries) in WorkRepository.groupWorks(WorkCategory.all(), true)) {
            val works = workSeries.flatMap { series ->
                series.filter { workList.contains(it) }
            }
            if (works.isNotEmpty()) {
                groupedWorks[categoryName(category)] = works
            }
        }
        val coroutineScope = rememberCoroutineScope()
        // The constant key runs this once per entry into composition, opening the sheet fully
        // rather than half-expanded.
        LaunchedEffect(true) {
            modalBottomSheetState.expand()
        }
        // Dismissal goes through hideSheetAsync, so the shared flag is cleared only after the hide
        // animation actually completes.
        ModalBottomSheet(
            onDismissRequest = {
                hideSheetAsync(modalBottomSheetState, coroutineScope)
            },
            modifier = Modifier.heightIn(max = (screenHeightDp() * 0.8f).dp),
            sheetState = modalBottomSheetState,
            shape = RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp),
            dragHandle = {},
        ) {
            SelectWorkSheetContent(
                modalBottomSheetState,
                workMap,
                groupedWorks,
                coroutineScope
            )
        }
    }

    companion object {
        val ItemWidth = 70.dp
        val ItemSpacing = 5.dp

        // What the jizi's parts reach through the activity's class.
        val ItemHeight = ItemWidth + 15.dp
        val ITEM_HEIGHT = ItemHeight
        /**
         * This simply reads state.value, so a caller inside composition subscribes to that state.
         */
        fun <T> getCandidateValue(state: State<T>) = state.value
        fun track(set: CharCandidateSet) = SingleFactory.singleOf(set.keyChar)
        /**
         * This forwards to the instance method, so code holding only an activity reference can
         * close the sheet with the same flag handling.
         */
        fun hideSheetAsync(sheetState: SheetState, activity: JiziActivity, scope: CoroutineScope) = activity.hideSheetAsync(sheetState, scope)
    }
}

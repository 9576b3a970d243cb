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
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.ColorFilter
import coil.compose.AsyncImage
import app.account.WorkRepository
import app.calligraphy.UiHelper
import app.calligraphy.annotatedHtml
import app.calligraphy.clickableSimple
import app.calligraphy.displayHeight
import app.calligraphy.displayWidth
import app.calligraphy.painterResource
import app.calligraphy.setStatusBarColor
import app.color.resolveColor
import app.color.titleColorOf
import app.garranex.CharCandidatePanelContent
import app.garranex.CharCandidateSet
import app.garranex.FontDropdownItems
import app.garranex.JiziContentLambda
import app.garranex.SelectWorkSheetContent
import app.garranex.updateSearchResults
import app.lanrotia.compose.horizontalSpacer
import app.lanrotia.compose.toDisplayName
import lanrotia.LanrotiaOrderPrefs
import app.theme.ThemeColors
import app.theme.applyTheme
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.view.BaseComposeActivity
import com.wangxz.shufa.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class JiziActivity : BaseComposeActivity() {
    val viewModel: JiziViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(ThemeColors.colorToken11.toArgb(), false)
        // Back simply finishes the activity, and no other back handling runs first.
        onBackPressedDispatcher.addCallback(this) { finish() }
        // The loading indicator stays up until the loaded candidates are shown.
        viewModel.repository.show(UiHelper.toLocalVariant("loading_data"))
        // Data loads off the main thread. The coroutine is cancelled with the activity's
        // lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            updateSearchResults(this@JiziActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every view under the window's content parent on teardown.
        (window.decorView.findViewById<View>(android.R.id.content)!!.parent as ViewGroup).removeAllViews()
    }

    @Composable
    override fun ActivityContent() {
        // The bar with the puzzle button over the panel; the work filter sheet is in the
        // composition only while the shared flag is true, and hideSheetAsync clears that flag
        // after the hide animation.
        applyTheme { JiziContentLambda(this, 1)() }
    }

    fun hideSheetAsync(sheetState: SheetState, coroutineScope: CoroutineScope) {
        // The flag is cleared only after hide() completes and the sheet is really gone. If the
        // hide is cancelled and the sheet is still visible, it stays shown instead of vanishing
        // mid-animation.
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) {
                viewModel.showJiziWorkFilterDropdownMenu.value = false
            }
        }
    }

    @Composable
    fun RowScope.FilterViews() {
        // This is the view model's own state object, so opening the menu here and closing it from
        // the bottom sheet act on the same flag.
        val workSelectDropdownMenuState = remember { viewModel.showJiziWorkFilterDropdownMenu }
        // Font menu visibility is local UI state; it is not shared with the view model.
        val fontSelectDropdownMenuState = remember { mutableStateOf(false) }
        val fontSize = 17.sp
        val iconSize = 22.dp
        val normalColor = MaterialTheme.colorScheme.onSurface
        val activeColor = MaterialTheme.colorScheme.onSurfaceVariant
        Row(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .padding(start = 3.dp, end = 5.dp)
                .padding(vertical = 5.dp)
                .height(IntrinsicSize.Max)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .clickableSimple { workSelectDropdownMenuState.value = true },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.work),
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize)
                        .padding(horizontal = 2.dp),
                    colorFilter = ColorFilter.tint(if (!workSelectDropdownMenuState.value) normalColor else activeColor)
                )
                horizontalSpacer(2.dp)
                // A null current work shows "全部", meaning no work filter. The width is capped at
                // 30% of the screen (for example 108dp on a 360dp screen) so a long name cannot
                // push the font filter off the row.
                Text(
                    text = viewModel.getWorkState().value?.chineseName() ?: "全部",
                    modifier = Modifier.widthIn(max = displayWidth() * 0.3f),
                    color = if (!workSelectDropdownMenuState.value) normalColor else activeColor,
                    fontSize = fontSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            horizontalSpacer(8.dp)
            VerticalDivider(
                Modifier.height(15.dp),
                thickness = 0.5.dp
            )
            horizontalSpacer(6.dp)
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .clickableSimple { fontSelectDropdownMenuState.value = true },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.font),
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize)
                        .padding(horizontal = 1.dp),
                    colorFilter = ColorFilter.tint(if (!fontSelectDropdownMenuState.value) normalColor else activeColor)
                )
                horizontalSpacer(2.dp)
                Text(
                    text = viewModel.getFontState().value?.displayName() ?: "全部",
                    color = if (!fontSelectDropdownMenuState.value) normalColor else activeColor,
                    fontSize = fontSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The menu sits inside the font row so the dropdown anchors under it. Every item
                // closes it after selecting.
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
        // One item per font with its count, the null font being all of them.
        FilterDropDownMenu(expanded, onDismissRequest) {
            FontDropdownItems(this, onDismissRequest)()
        }
    }

    @Composable
    fun FilterDropDownMenu(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        content: @Composable () -> Unit
    ) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .padding(top = 2.dp)
                .clip(MaterialTheme.shapes.medium)
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .heightIn(max = displayHeight() * 0.5f),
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
        val screenPadding = 15.dp
        val lazyListState = rememberLazyListState()
        Column(modifier = Modifier.fillMaxSize()) {
            // Candidate area for the currently selected character set
            @Composable
            fun CandidatePanel() {
                val candidates = remember { viewModel.items }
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
                        itemsIndexed(candidates.value) { index, item ->
                            CandidateItem(index, item, ItemWidth)
                        }
                    }
                }
                // Keying on the set index throws away CharCandidatePanel's remembered state (page,
                // filter type, scroll positions) when the set changes, so it cannot index into a
                // list from the previous set.
                key(viewModel.pageIndex.intValue) {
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
            // The whole candidate panel is rebuilt when the selected set changes, so every
            // remember inside CandidatePanel starts fresh for the new set.
            key(viewModel.pageIndex.intValue) {
                CandidatePanel()
            }
        }
    }

    @Composable
    fun CandidateItem(index: Int, item: CharCandidateSet, width: Dp) {
        val selected = index == viewModel.pageIndex.intValue
        // Total candidates across all groups of this set. It is 0 while candidates are still null,
        // that is, not yet loaded.
        val count = item.pageMap.value?.entries?.sumOf { it.value.size } ?: 0
        val sizeModifier = Modifier
            .width(width)
            .height(15.dp + width)
        Column(
            modifier = (if (selected) sizeModifier.background(
                ThemeColors.colorToken07,
                RoundedCornerShape(3.dp)
            ) else sizeModifier)
                .clickable { viewModel.pageIndex.intValue = index }
                .padding(horizontal = 7.dp, vertical = 5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val request = item.filePath
            val imageModifier = Modifier
                .fillMaxWidth()
                .weight(1f)
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = (if (!item.flagged) imageModifier.border(
                    1.dp,
                    ThemeColors.colorToken28
                ) else imageModifier)
                    .padding(vertical = 2.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .clipToBounds(),
                onState = { app.ui.carousel.ActionLambda(16, this@JiziActivity, item)(it) }
            )
            Spacer(Modifier.height(1.dp))
            // The label colour follows the style of the work of the set's single chosen candidate.
            // If the work is unknown it falls back to onSurface.
            val work: LanrotiaWork? = WorkRepository.getWorkById(item.current.value.workId)
            val styleColor = work?.let { resolveColor(titleColorOf(it), MaterialTheme.colorScheme.onSurfaceVariant) }
            val normalColor = styleColor ?: MaterialTheme.colorScheme.onSurface
            Text(
                text = annotatedHtml(16.sp, "${item.keyChar}<small>($count)</small>"),
                color = if (item.dirty) MaterialTheme.colorScheme.primary else normalColor,
                fontSize = 16.sp,
                textDecoration = if (item.dirty) TextDecoration.Underline else null,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    @Composable
    fun CharCandidatePanel(items: List<CharCandidateSet>) {
        val selectedIndex = remember { viewModel.pageIndex }
        val lazyListState = rememberLazyListState()
        val currentCandidateSetType = remember { mutableIntStateOf(0) }
        val currentSet = remember {
            // The derived state reads items from the first composition only; it stays valid only
            // because the key on selectSetIndex recreates this panel when the list changes. The
            // current index must stay within items.size or this throws.
            derivedStateOf { items[selectedIndex.intValue] }
        }
        val expanded = remember { mutableStateOf(false) }
        val selectIndex = remember { mutableIntStateOf(0) }
        val filterListScrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        AnimatedVisibility(
            visible = currentSet.value.pageMap.value != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            with(CharCandidatePanelContent(lazyListState, filterListScrollState, currentSet, selectedIndex, selectIndex, currentCandidateSetType, expanded, coroutineScope, this@JiziActivity)) {
                Content()
            }
        }
    }

    @Composable
    fun SelectWorkBottomSheet() {
        val modalBottomSheetState = rememberModalBottomSheetState()
        val workMap = viewModel.countMap.value
        // Null keys are dropped, so only real works are matched against the repository grouping
        // below.
        val workList = workMap.keys.filterNotNull()
        val groupedWorks = LinkedHashMap<String, List<LanrotiaWork>>()
        // Works are regrouped by category in the repository's order, and only works present in
        // showWorkMap are kept. Categories with no matching work are left out, so the sheet never
        // shows an empty heading.
        for ((category, workSeries) in WorkRepository.getOrderedMap(LanrotiaOrderPrefs.loadOrderType(), true)) {
            val works = workSeries.flatMap { series ->
                series.filter { workList.contains(it) }
            }
            if (works.isNotEmpty()) {
                groupedWorks[category.toDisplayName()] = works
            }
        }
        val coroutineScope = rememberCoroutineScope()
        // The sheet expands fully once when it is first composed, instead of stopping at the
        // partially expanded state.
        LaunchedEffect(true) {
            modalBottomSheetState.expand()
        }
        ModalBottomSheet(
            onDismissRequest = {
                hideSheetAsync(modalBottomSheetState, coroutineScope)
            },
            modifier = Modifier.heightIn(max = displayHeight() * 0.8f),
            sheetState = modalBottomSheetState,
            shape = RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp),
            dragHandle = {},
        ) {
            SelectWorkSheetContent(modalBottomSheetState, this@JiziActivity, workMap, groupedWorks, coroutineScope)()
        }
    }

    companion object {
        /**
         * Tile width; the tile height is derived from it in CandidateItem.
         */
        val ItemWidth = 70.dp
        val ItemSpacing = 5.dp
    }
}

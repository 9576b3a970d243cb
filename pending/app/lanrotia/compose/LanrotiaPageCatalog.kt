package app.lanrotia.compose

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.size.Size
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.wangxz.shufa.R
import common.BorderPosition
import app.calligraphy.LocaleHelper
import common.asHtmlSpanned
import common.lineDivider
import app.calligraphy.localVariant
import common.noRippleClickable
import common.screenWidthDp
import images.rememberImageRequestBuilder
import java.io.File
import kotlin.math.ceil
import kotlinx.coroutines.launch
import storage.borderedImageFile
import app.helpers.LocaleText
import app.theme.ThemeColors
import theme.ThemeTextStyles
import theme.linkColor
import widgets.expandableIcon
import works.BeitieAuthenticity
import works.BeitieGroupKey
import works.BeitieSingleKey
import app.account.WorkRepository
// Left out of the build (README): a second top bar and grid of the works tab, duplicating
// LanrotiaPageContent / LanrotiaPageContent3, over a catalog (LanrotiaCategory, FlipCard,
// SpecialZiStore, twoColumnDesc ...) that no file of the project holds.
@Composable
private fun lanrotiaPageContent(
    category: MutableState<LanrotiaCategory>,
    viewModel: LanrotiaViewModel,
    listState: LazyListState,
    showCatalog: MutableState<Boolean>,
    settings: MutableState<*>
) {
    Row(
        modifier = Modifier
            .padding(start = 20.dp)
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalAlignment = Alignment.Bottom
    ) {
        Button(
            onClick = { category.value = LanrotiaCategory.Shufa },
            colors = ButtonDefaults.buttonColors(
                containerColor = if (category.value == LanrotiaCategory.Shufa) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.onSurface
            ),
            shape = RoundedCornerShape(30),
        ) {
            Text(localVariant("书法作品"), fontSize = 14.5.sp)
        }
        Spacer(modifier = Modifier.width(spacing))
        Button(
            onClick = { category.value = LanrotiaCategory.Shudu },
            colors = ButtonDefaults.buttonColors(
                containerColor = if (category.value == LanrotiaCategory.Shudu) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.onSurface
            ),
            shape = RoundedCornerShape(30),
        ) {
            Text(localVariant("碑帖"), fontSize = 14.5.sp)
        }
        Spacer(modifier = Modifier.weight(1f))
        Text(
            if (showCatalog.value) localVariant("取消") else localVariant("显示目录"),
            fontSize = 14.5.sp,
            modifier = Modifier.clickable {
                showCatalog.value = !showCatalog.value
            }
        )
        Spacer(modifier = Modifier.width(20.dp))
    }
}

@OptIn(ExperimentalLayoutApi::class)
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
) {
    // Starts at 3 until the first onGloballyPositioned pass measures the real count. The first
    // FlowRow is composed with this value.
    var gridCellsCount by remember { mutableIntStateOf(3) }
    val layoutDirection = LocalLayoutDirection.current
    val density = LocalDensity.current
    val cellSize = coverSize
    // The cover's pixel size is sizeDp minus 12 dp of padding. For example, 45 dp becomes 33 dp
    // before converting to pixels at the current density.
    val originalSize = with(density) { (sizeDp - (4*3).dp).toPx() }

    // Back to the top once the category changes
    LaunchedEffect(category.value) {
        if (previousCategory.value != category.value) {
            previousCategory.value = category.value
            listState.scrollToItem(0)
        }
    }

    LazyColumn(
        state = listState,
        verticalArrangement = Arrangement.spacedBy(spacing),
        contentPadding = PaddingValues(0.dp),
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = if (LocaleHelper.isTabletLayout()) 15.dp else 20.dp,
                end = if (LocaleHelper.isTabletLayout()) 10.dp else 20.dp
            ),
        userScrollEnabled = true
    ) {
        items(viewModel.viewHeaders.value) { section ->
            if (LocaleHelper.isTabletLayout()) {
                // The Shudu category always gets Ltr columns. Other categories take the opposite
                // of the ambient direction.
                val columnLayoutDirection = if (category.value == LanrotiaCategory.Shudu) {
                    LayoutDirection.Ltr
                } else if (layoutDirection == LayoutDirection.Rtl) {
                    LayoutDirection.Ltr
                } else {
                    LayoutDirection.Rtl
                }

                // The outer provider sets the opposite of the column direction, and the header is
                // forced back to Ltr, so only the rows inside are laid out mirrored.
                val reversedLayoutDirection = if (columnLayoutDirection == LayoutDirection.Ltr) {
                    LayoutDirection.Rtl
                } else {
                    LayoutDirection.Ltr
                }
                CompositionLocalProvider(
                    LocalLayoutDirection provides  reversedLayoutDirection
                ) {
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .wrapContentWidth()
                                .padding(end = spacing)
                                .onGloballyPositioned { coordinates ->
                                    gridCellsCount = ceil(coordinates.size.height / with(density) { cellSize.toPx() }).toInt()
                                    // Rounds the column's pixel height up to whole cover cells.
                                    // For example, 430 px over a 100 px cell gives ceil(4.3) = 5
                                    // cells. The cell size is converted to pixels at the current
                                    // density before dividing.
                                    viewModel.itemHeight.value = ((gridCellsCount * (cellSize + spacing) - spacing + (if (section is BeitieSingleKey) 0.dp else heightDp)) / gridCellsCount.toFloat()).value
                                },
                            verticalArrangement = Arrangement.spacedBy(spacing),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CompositionLocalProvider(
                                    LocalLayoutDirection provides LayoutDirection.Ltr
                                ) {
                                lanrotiaHeaderView(section, viewModel.workGroups[section].orEmpty().size, expands, heightDp)
                            }

                            FlowRow(
                                maxItemsInEachRow = ceil(gridCellsCount.toFloat()*2.0).toInt(),
                                modifier = Modifier
                                    .padding(top = 0.dp, start = 10.dp)
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .wrapContentWidth()
                                    .horizontalScroll(rememberScrollState()),
                                horizontalArrangement = Arrangement.spacedBy(spacing),
                            ) {
                                viewModel.workGroups[section].orEmpty().forEach { item ->
                                    val text: String? = if (showCatalog.value) null else if (LocaleHelper.isTabletLayout() && layoutDirection == LayoutDirection.Ltr) {
                                        LocaleHelper.toClipboardLanguage(
                                            item.chineseName(),
                                            item
                                        ) +
                                            SpecialZiStore.instance().symbolStringIn(item) +
                                            "\n" +
                                            item.twoColumnDesc
                                    } else {
                                        item.twoColumnDesc +
                                                "\n" +
                                                SpecialZiStore.instance().symbolStringIn(item) +
                                                LocaleHelper.toClipboardLanguage(item.chineseName(), item)
                                    }
                                    val display = if (showCatalog.value || (!LocaleHelper.isTabletLayout() && layoutDirection == LayoutDirection.Ltr)) {
                                        // get(0) throws if chineseName() is empty, so every name
                                        // must have at least one character.
                                        item.chineseName().get(0).toString()
                                    } else if (LocaleHelper.isTw()) {
                                        item.twoColumnDesc
                                    } else {
                                        item.chineseName()
                                    }
                                    FlipCard(
                                        title = text ?: item.name,
                                        display = display,
                                        modifier = Modifier.size(cellSize),
                                        size = originalSize,
                                    ) {
                                        viewModel.onClickItem(item)
                                    }
                                }
                            }
                        }
                    }
            } else {
                // The cell count here is the column width over the cell size, both in pixels,
                // rounded up, minus one. For example, 1080 px over a 100 px cell gives
                // ceil(10.8) - 1 = 10. The count is kept at one or more, so the division by
                // gridCellsCount stays finite.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = spacing)
                        .onGloballyPositioned { coordinates ->
                            gridCellsCount =
                                (ceil(coordinates.size.width / with(density) { cellSize.toPx() }).toInt() - 1).coerceAtLeast(1)
                            // This assigns itemHeight on every layout pass, so the value is
                            // recomputed each time any section is positioned. With 3 cells,
                            // 100 dp, 12 dp spacing and a 40 dp header, each pass sets
                            // (3*112 - 12 + 40) / 3 = 121.33.
                            viewModel.itemHeight.value = ((gridCellsCount * (cellSize + spacing) - spacing + heightDp) / gridCellsCount.toFloat()).value
                        }
                        .padding(
                            start = if (LocaleHelper.isTabletLayout()) 0.dp else spacing,
                            end = if (LocaleHelper.isTabletLayout()) spacing else spacing
                        ),
                    verticalArrangement = Arrangement.spacedBy(spacing)
                ) {
                    lanrotiaHeaderView(section, viewModel.workGroups[section]?.size ?: 0, expands, heightDp)

                    FlowRow(
                        maxItemsInEachRow = gridCellsCount,
                        modifier = Modifier
                            .fillMaxSize()
                            .wrapContentSize()
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = if (LocaleHelper.isTabletLayout()) Arrangement.spacedBy(spacing, Alignment.CenterHorizontally) else Arrangement.spacedBy(
                            spacing
                        ),
                        verticalArrangement = if (LocaleHelper.isTabletLayout()) Arrangement.spacedBy(
                            spacing,
                            Alignment.Bottom
                        ) else Arrangement.spacedBy(spacing),
                        itemVerticalAlignment = if (LocaleHelper.isTabletLayout()) Alignment.Bottom else Alignment.Top
                    ) {
                        viewModel.workGroups[section].orEmpty().forEach { item ->
                            val text: String? = if (showCatalog.value || (!LocaleHelper.isTabletLayout() && layoutDirection == LayoutDirection.Rtl)) {
                                null
                            } else if (LocaleHelper.isTabletLayout()) {
                                LocaleHelper.toClipboardLanguage(item.chineseName(), item)
                            } else {
                                item.twoColumnDesc + "\n" + item.description
                            }
                            val display = if (showCatalog.value || (!LocaleHelper.isTabletLayout() && layoutDirection == LayoutDirection.Rtl)) {
                                when {
                                    LocaleHelper.isTabletLayout() -> item.chineseName().get(0).toString()
                                    LocaleHelper.isTw() -> item.twoColumnDesc
                                    else -> item.chineseName()
                                }
                            } else {
                                item.chineseName().get(0).toString()
                            }
                            FlipCard(
                                title = text ?: item.name,
                                display = display,
                                modifier = Modifier.size(cellSize),
                                size = originalSize,
                            ) {
                                viewModel.onClickItem(item)
                            }
                        }
                    }
                }
            }
        }
    }
}

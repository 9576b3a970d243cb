package app.ui.home

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.TextUnit
import app.account.AppSettings
import app.calligraphy.clickableSimple
import coil.compose.AsyncImagePainter
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.geometry.Size
import app.account.BitmapFilter
import app.search.SearchOrder
import app.vision.AnalyzeState
import app.ui2.DialogState
import app.ui2.DictType
import app.view.DropDownStyle
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.model.BaseDrawViewModel
import com.galterel.shufa.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Other names and small helpers the files of this package use.

fun CoroutineScope.FilterSyncEffect(
    result: Map<Any?, List<LanrotiaSingle>>,
    userNote: MutableState<Map<Any?, List<LanrotiaSingle>>?>,
    currentRecord: MutableState<SearchOrder>,
    currentMode: State<SearchOrder>,
    listState: LazyListState,
) = FilterSyncEffect(result, userNote, currentRecord, currentMode, listState, null).invoke(this, null)

fun CoroutineScope.EditingEffect(viewModel: BaseDrawViewModel, hasDrawing: MutableState<Boolean>) =
    ClearDrawingIfNeeded(viewModel, hasDrawing, null).invoke(this, null)

fun CoroutineScope.VisibilityEffect(visibilityLiveData: MutableState<Boolean>) =
    RestoreSingleCentroidMode(visibilityLiveData, null).invoke(this, null)

/** 换滤镜或缩放设置时重建预览图 */
val AnalyzeState.reloadKey get() = imageScaleState

/** 图片加载失败 */
fun AsyncImagePainter.isPainterError() = app.calligraphy.isPainterError(this)

fun String.annotatedHtml(fontSize: TextUnit) = app.calligraphy.annotatedHtml(fontSize, this)

val AppSettings.instance get() = AppSettings

val AppSettings.isTraditional get() = AppSettings.getChineseVersion().isTraditional

val AnalyzeState.selected get() = singleAnalyzeState

/** 点击时依次做 FilterToggleAction 的那一步 */
class MenuItemContent(
    private val valueState: MutableState<Boolean>,
    private val flagState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = FilterToggleAction(valueState as MutableState<Any?>, flagState, kind)()
}

fun Modifier.clickableSimple(action: () -> Unit) = clickableSimple(onClickCallback = action)

/** 结构页的各项 */
fun LazyListScope.structureItems(filters: FilterState, selected: List<String>?) {
    val entries = FilterOptions.namesTable.value.entries.toList()
    val state = mutableStateOf(selected.orEmpty())
    items(entries.size) { index -> FilterItemContent(entries, filters, state)(this, index) }
}

fun CoroutineScope.PagerScrollEffect(scope: CoroutineScope, singles: List<LanrotiaSingle>, single: LanrotiaSingle, pagerState: PagerState) =
    PagerScrollEffect(scope, singles, single, pagerState, null).invoke(this, null)

fun CoroutineScope.PopupDismissEffect(
    selectedState: MutableState<BitmapFilter>,
    singles: List<LanrotiaSingle>,
    pagerState: PagerState,
    context: Context,
    visibleState: MutableState<Boolean>,
) = PopupDismissEffect(selectedState, singles, pagerState, context, visibleState, null).invoke(this, null)

/** 笔画行的点击：选中或取消该笔画 */
class FilterClickAction(private val selection: FilterState, private val item: String, private val kind: Int) : () -> Unit {
    override fun invoke() = selection.toggle(FilterType.Stroke, item)
}

/** 预览菜单里的中宫米字格开关 */
@Composable
fun toggleCentroidMi(modifier: Dp, unitValue: Dp, isSelected: DialogState, onToggle: () -> Any) =
    app.lanrotia.compose.toggleCentroidMi(modifier, unitValue, isSelected) { onToggle() }

/** 预览的设置菜单：中宫米字格与各种滤镜 */
@Composable
fun ColumnScope.SearchPreviewMenu(
    scrollState: ScrollState,
    drawViewModel: BaseDrawViewModel,
    selectedState: MutableState<BitmapFilter>,
    context: Context,
) = StyleMenuContent(scrollState, drawViewModel, selectedState, context)(this)

@Composable
fun rememberAsyncImagePainter(model: String) = app.calligraphy.rememberAsyncImagePainter(model)

/** 预览中的单字图 */
@Composable
fun PhotoView(
    single: LanrotiaSingle,
    itemIndex: Int,
    onClickImage: () -> Unit,
    onClickOutside: () -> Unit,
    bmFilter: BitmapFilter,
    seal: Size,
) = app.view.PhotoView(
    single = single,
    onClickImage = onClickImage,
    onClickOutside = onClickOutside,
    // width and height packed as PhotoView reads them
    containerSize = (seal.width.toLong() shl 32) or (seal.height.toLong() and 0xFFFFFFFFL),
    rotation = itemIndex,
    type = bmFilter,
)

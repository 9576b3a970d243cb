@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.lanrotia.compose

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.asImageBitmap
import app.calligraphy.clickableSimple
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.automirrored.rounded.Redo
import androidx.compose.material.icons.automirrored.rounded.Undo
import app.account.AppSettings
import app.account.BitmapFilter
import app.account.LanrotiaTextKt
import app.helpers.LocaleText
import app.ui2.DialogState
import app.vision.AnalyzeProfile
import app.vision.AnalyzeState
import app.vision.ProcessorOptions
import com.galterel.shufa.data.CollectionItem
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.databinding.ActivitySingleBinding
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.lanrotia.SingleActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Other names the single and analysis screens call existing members by.

fun AppSettings.getInt(key: String, default: Int) = getInt2(key, default)
fun AppSettings.getBoolean(key: String, default: Boolean) = getBoolean2(key, default)
fun AppSettings.putBoolean(key: String, value: Boolean) = putBoolean2(key, value)
fun AppSettings.putString(key: String, value: String?) = putString2(key, value)

fun DialogState.openWork(context: Context, work: LanrotiaWork) = showVipWorkDialog(context, work)
fun DialogState.open(context: Context, work: LanrotiaWork) = showVipWorkDialog(context, work)
fun DialogState.show(context: Context, message: String) = showVipMessage(context, message)
fun DialogState.prompt(context: Context, message: String) = showVipMessage(context, message)

/** The pager of the single screen under the name its adapter refreshes are written with. */
val ActivitySingleBinding.recyclerView get() = imagesViewPager

fun isCentroidAnalyzeEnabled(options: ProcessorOptions) = options.isCentroidAnalyzeEnabled()

/**
 * The single's image as the page shows it: with the chosen filter drawn over it, and the 米 grid
 * around the character's centroid when that switch is on.
 */
fun BitmapFilter.filter(bitmap: Bitmap, single: LanrotiaSingle): Bitmap {
    val filtered = apply(bitmap, single)
    if (!AnalyzeState.singleCentroidMiState.value) return filtered
    return AnalyzeProfile.MiGridPlus.render(bitmap, filtered, LanrotiaTextKt.workOfSingle(single).folder)
}

/**
 * The rotation callback of the single screen's AutoRotationListener (kind 1): the page follows the
 * device when the single-rotation setting is on.
 */
fun SingleActivityAction(activity: SingleActivity, kind: Int): (Any?) -> Unit = { rotation ->
    if (AnalyzeState.singleRotateState.value) {
        activity.viewModel.orientation = rotation as Int
        activity.binding.imagesViewPager.adapter?.notifyDataSetChanged()
    }
}

// The Java coroutine bodies in the forms their Kotlin callers use: as a block to launch, or run.

@Suppress("UNCHECKED_CAST")
private fun <T> Any.asBlock() = this as suspend CoroutineScope.() -> T

fun LoadActivityDataCoroutine(activity: SingleActivity): suspend CoroutineScope.() -> Unit = { loadActivityDataCoroutine(activity) }

fun SingleAdapterRefresh(activity: SingleActivity) = SingleAdapterRefresh(activity, null).asBlock<Unit>()

fun ScrollToPageTask(activity: SingleActivity, pageIndex: MutableIntState) = ScrollToPageTask(activity, pageIndex, null).asBlock<Unit>()

suspend fun SingleAdapterInit(activity: SingleActivity) = coroutineScope { SingleAdapterInit(activity, null).asBlock<Any?>()(this) }

suspend fun PageSyncTask(pages: List<LanrotiaSingle>, activity: SingleActivity, pageIndex: MutableIntState, mode: MutableState<BitmapFilter>) =
    coroutineScope { PageSyncTask(pages, activity, pageIndex, mode, null).asBlock<Any?>()(this) }

suspend fun SingleFavoriteCheck(collectionEntries: State<List<CollectionItem>?>, lanrotia: LanrotiaSingle, resultState: MutableState<Boolean>) =
    coroutineScope { SingleFavoriteCheck(collectionEntries, lanrotia, resultState, null).asBlock<Any?>()(this) }

// The composables of the bars under the names and argument names their callers use.

@Composable
fun HorizontalSpacer(width: Dp) = horizontalSpacer(width)

@Composable
fun HSP(width: Dp) = horizontalSpacer(width)

@Composable
fun toggleCentroidMi(width: Dp, height: Dp, dialogData: DialogState, onToggle: () -> Unit = {}) = ToggleCentroidMi(width, height, dialogData, onToggle)

@Composable
fun kanwuBottomDialog(viewModel: BaseViewModel) = KanwuBottomDialog(viewModel)

/** The filter previews of the single screen's second row (ThumbnailRowBuilder kind 0). */
fun LazyListScope.bottomBarItems(activity: SingleActivity, rotation: Int, context: Context, selected: MutableState<BitmapFilter>) =
    @Suppress("UNCHECKED_CAST")
    ThumbnailRowBuilder(activity, rotation, context, selected as MutableState<String>).invoke(this)

@Composable
fun LazyItemScope.SingleThumbnailItem(
    orderedBitmaps: List<LanrotiaSingle>,
    boxLimited: Boolean,
    rotationDegrees: Int,
    activity: SingleActivity,
    currentIndex: MutableIntState,
    index: Int,
) = SingleThumbnailItem(orderedBitmaps, boxLimited, rotationDegrees, activity, currentIndex).invoke(this, index)

@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.BottomBarImageItem(
    activity: SingleActivity,
    bitmap: Bitmap,
    rotationDegrees: Int,
    type: BitmapFilter,
    context: Context,
    toolbarText: MutableState<*>,
) = with(ImageItem(activity, bitmap, rotationDegrees, type, context, toolbarText as MutableState<BitmapFilter>)) { Content() }

private typealias ImageItem = BottomBarImageItem

/** The mark on a VIP-only single's page: its full-size image comes with VIP. */
@Composable
fun VipHdBadge() = Text(
    LocaleText.pick("VIP高清", "VIP高清"),
    color = MaterialTheme.colorScheme.primary,
    fontSize = 12.sp,
    modifier = Modifier.padding(6.dp),
)

/** An icon's colour and its colour while pressed (tintClickable writes the current one). */
class TintColors(val normal: Color, val pressed: Color) {
    val state = androidx.compose.runtime.mutableStateOf(normal)

    fun getColor() = state.value

    companion object {
        @Composable
        fun of(normal: Color, pressed: Color) = remember { TintColors(normal, pressed) }
    }
}

/** The press colours of the draw panel's buttons. */
typealias ClickableColor = ColorState

fun ClickableColor(initialColor: Color, activeColor: Color) =
    ColorState(initialColor.toArgb().toLong() and 0xFFFFFFFFL, activeColor.toArgb().toLong() and 0xFFFFFFFFL)

val ColorState.color get() = state.value
val ColorState.initialColor get() = Color(defaultColor)

val AnalyzeState.showCentroidMi get() = singleCentroidMiState

/** The drawn points of the draw panel. */
typealias TouchPoint = androidx.compose.ui.geometry.Offset

fun TouchPoint(x: Float, y: Float) = androidx.compose.ui.geometry.Offset(x, y)

typealias SuspendFunction0<R> = suspend () -> R

fun com.galterel.shufa.model.BaseDrawViewModel.resetStrokes(isError: Boolean) = clearStrokes()

/** Takes back the last stroke drawn. */
fun com.galterel.shufa.model.BaseDrawViewModel.undoHistory() {
    if (strokes.value.isNotEmpty()) strokes.value = strokes.value.dropLast(1)
}

fun com.galterel.shufa.model.BaseDrawViewModel.closeDrawPanel(context: Context) = callback()

/** The error report sheet is shown while the view model's isLoading is set. */
fun BaseViewModel.hideKanwuDialog() {
    isLoading.value = false
}

val sheetLambda: @Composable () -> Unit = { androidx.compose.material3.BottomSheetDefaults.DragHandle() }

/** The close button of the error report sheet (the send button is the class's own form). */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun ConfirmSheetAction(scope: CoroutineScope, sheetState: androidx.compose.material3.SheetState, viewModel: BaseViewModel, kind: Int): () -> Unit =
    { dismissSheet(sheetState, viewModel, scope) }

/** The hint of the error report's box, shown until it takes the focus. */
fun FocusHintLambda(kind: Int, focused: MutableState<Boolean>): @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
    if (!focused.value) Text(LocaleText.pick("请写下错误之处", "請寫下錯誤之處"), color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** The clear button of a text box. */
fun ClearTextLambda(kind: Int, text: MutableState<String>): @Composable () -> Unit = {
    app.view.EditBoxClearIcon { text.value = "" }
}

/** The draw panel over the single's page. */
@Composable
fun SinglePage(viewModel: com.galterel.shufa.model.BaseDrawViewModel) = DrawPanel(viewModel)

/** The storage permission asked before a picture is saved (then handlePermission saves it). */
fun com.galterel.shufa.view.BasePermissionActivity.requestPermissionsHelper(target: Any?) = requestStoragePermission(target)

fun app.menu.MenuActions.createToggle(kind: Int, state: MutableState<Boolean>): () -> Unit = {
    state.value = kind == 21
}

/** The analysis screen's undo/redo buttons and the actions of its bar. */
fun UndoButtonContent(enabled: MutableState<Boolean>): @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
    androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.Undo, null, modifier = Modifier.padding(2.dp))
}

fun RedoButtonContent(enabled: MutableState<Boolean>): @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
    androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.Redo, null, modifier = Modifier.padding(2.dp))
}

fun NavigationBarActions(
    canUndo: MutableState<Boolean>,
    model: com.galterel.shufa.ui.lanrotia.AnalyzeViewModel,
    canRedo: MutableState<Boolean>,
    menuExpanded: MutableState<Boolean>,
) : @Composable () -> Unit = { AnalyzeNavigationBarContent(canUndo, model, canRedo, menuExpanded)() }

/**
 * The row of the analysis screen's bottom bar: the analysis views (tab 0) or the image operations
 * (tab 1), each with its preview. A tap shows it on the photo; the check button keeps it.
 */
fun AnalyzeRowItems(
    selectedIndex: MutableIntState,
    viewModel: com.galterel.shufa.ui.lanrotia.AnalyzeViewModel,
    currentOptions: MutableState<ProcessorOptions>,
    context: Context,
    progress: MutableIntState,
    shape: androidx.compose.ui.graphics.Shape,
): LazyListScope.() -> Unit = {
    val options: List<ProcessorOptions> = if (selectedIndex.intValue == 0) AnalyzeProfile.entries else app.vision.ImageOperation.entries
    items(options.size) { i ->
        val option = options[i]
        val selected = currentOptions.value == option
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.padding(horizontal = 6.dp).clickableSimple {
                if (viewModel.applyFilter(option, context, false, option.level)) {
                    currentOptions.value = option
                    progress.intValue = option.level
                }
            },
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
        ) {
            val preview = viewModel.filterResults[option]?.value
            val frame = Modifier.size(70.dp).border(if (selected) 1.5.dp else 0.5.dp, if (selected) Color.Red else Color.Gray, shape)
            if (preview != null && !preview.isRecycled) {
                androidx.compose.foundation.Image(preview.asImageBitmap(), null, frame)
            } else {
                androidx.compose.foundation.layout.Box(frame)
            }
            Text(option.label, fontSize = 12.sp, color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
        }
    }
}

/** The image loader of the single's pages; its requests follow the app's host setting (HostRedirect). */
fun ActivityBuilder(context: Context) =
    coil.ImageLoader.Builder(context).okHttpClient { okhttp3.OkHttpClient.Builder().addInterceptor(app.calligraphy.HostRedirect).build() }

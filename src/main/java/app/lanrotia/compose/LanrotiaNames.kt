package app.lanrotia.compose

import androidx.compose.runtime.MutableState
import app.account.LanrotiaGroup
import app.account.WorkRepository
import com.galterel.shufa.data.LanrotiaWork
import app.helpers.LocaleText
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

// Names the works tab reads that no class holds yet.

/**
 * Sets up a page drawn without the app's start (the preview frames, before the page's contents): the
 * app's helpers read App.instance, which takes the composition's application context if unset.
 */
@androidx.compose.runtime.Composable
fun pageSetup() {
    val context = androidx.compose.ui.platform.LocalContext.current.applicationContext
    if (com.galterel.shufa.App.instance == null) com.galterel.shufa.App.instance = context
}

/** The title of a group of the works tab. */
val LanrotiaGroup.value: String
    get() = when (this) {
        LanrotiaGroup.Boutique -> "精品"
        LanrotiaGroup.Jizi -> "集字"
        LanrotiaGroup.WansuiTongtian -> "万岁通天帖"
        LanrotiaGroup.Lanrotia -> "碑帖"
        LanrotiaGroup.VipLanrotia -> "VIP碑帖"
        LanrotiaGroup.Wangxianzhi -> "王献之"
        LanrotiaGroup.Collection -> "长卷"
        LanrotiaGroup.Reference -> "参考"
    }

/** A group's title: the string table's text for its key, else its own title. */
fun LocaleText.groupTitle(key: String, title: String) =
    app.calligraphy.UiHelper.toLocalVariant(key).takeIf { it != key && it.isNotEmpty() } ?: title

/** The flag a Boolean state holds (the search bar, a menu, the list mode). */
fun readFlag(state: MutableState<*>) = state.value as Boolean
@JvmName("readFlagOf")
fun MutableState<Boolean>.readFlag() = value
fun MutableState<Boolean>.readToggle() = value

/** The work is generally recognized as authentic (LanrotiaWork.isTrue, called as a function). */
fun LanrotiaWork.isTrue() = isTrue

/** What a folded group of the works list shows under its header: a thin line. */
@androidx.compose.runtime.Composable
fun progressIndicator() = app.calligraphy.lightHorizontalDivider()

/** The search bar of the works tab: opening it scrolls the list up and focuses the field. */
suspend fun FocusSearchEffect(
    viewModel: com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel,
    focusRequester: androidx.compose.ui.focus.FocusRequester,
    listState: androidx.compose.foundation.lazy.LazyListState,
    queryState: MutableState<Boolean>,
    focusState: MutableState<Boolean>,
    keepText: MutableState<String>
) {
    focusState.value = readFlag(queryState)
    if (focusState.value) {
        listState.scrollToItem(0)
        focusRequester.requestFocus()
    }
}

/** Searches the works by the text typed in the search bar (kind is the caller's). */
class SearchClickAction(
    private val viewModel: com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel,
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val text: MutableState<String>,
    private val searchVisible: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel.search(viewModel, focusManager, text.value) {
            searchVisible.value = false
        }
    }
}

object LanrotiaSingletons {
    /** The hint of the works search field. */
    val searchPlaceholder: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material3.Text(app.calligraphy.UiHelper.toLocalVariant("search_lanrotia_hint"))
    }
}

@JvmName("displayNameOf")
fun toDisplayName(key: Any) = key.toDisplayName()

/** An order and a group title make the key the rows of that group are kept under. */
operator fun lanrotia.LanrotiaOrderType.plus(key: String) = toString() + key

/** This simplified text, or the traditional one where the app shows traditional Chinese. */
fun String.simplifiedOr(traditional: String) = LocaleText.pick(this, traditional)

/** Menus of the work screen open and close through their expanded flag. */
object WorkMenuComposables {
    fun setExpanded(state: MutableState<Boolean>, expanded: Boolean) {
        state.value = expanded
    }
}

@androidx.compose.runtime.Composable
fun androidx.compose.ui.unit.Dp.horizontalSpacer() = horizontalSpacer(this)

fun app.account.CalligraphyStyle.displayName() = LocaleText.pick(label, altLabel)
fun app.account.ListFilter.displayName() = LocaleText.pick(label, altLabel)
val app.account.ShuSize.type get() = label
val app.account.ShuSize.chineseName get() = altLabel

/** The label of the list row's button (the view button's). */
object WorkListButton {
    val content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { ViewButtonContent(this) }
}

/** What a work row of the list calls on UiHelper and ThemeColors. */
object WorkListUi {
    @androidx.compose.runtime.Composable
    fun displayWidth() = app.calligraphy.displayWidth()
    fun annotatedHtml(size: androidx.compose.ui.unit.TextUnit, html: String) = app.calligraphy.annotatedHtml(size, html)
    @androidx.compose.runtime.Composable
    fun painter(id: Int) = app.calligraphy.painterResource(id)
    @androidx.compose.runtime.Composable
    fun verticalSpacer(height: androidx.compose.ui.unit.Dp) = app.lanrotia.compose.verticalSpacer(height)

    fun sLabel(key: String) = app.calligraphy.UiHelper.toLocalVariant(key)

    val authorColor get() = app.theme.ThemeColors.getColorToken09()
    val tagColor get() = app.theme.ThemeColors.getColorToken13()
    val fontColor get() = app.theme.ThemeColors.getColorToken06()
}

/** The cover of a work, filling the box it is drawn in. */
fun BindCover(work: LanrotiaWork, viewModel: com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel):
    @androidx.compose.runtime.Composable androidx.compose.foundation.layout.BoxWithConstraintsScope.() -> Unit =
    { WorkItemContent2(work, viewModel, constraints.maxWidth, constraints.maxHeight) }

/** Other works a work's singles menu may list; the sample data names none. */
val LanrotiaWork.singlesList: List<LanrotiaWork>? get() = null

/** The extras the introduction opens the work's pages with: WorkActivity reads workIndex. */
object Const {
    const val INDEX = "workIndex"
    const val WORK_URL_LIST = "workUrls"
}

/** The URLs of the work's page images, first page first. */
fun LanrotiaWork.chinesePictures() = WorkRepository.getImagesByWorkId(id).sortedBy { it.index }
    .map { app.util.imageUrl(it, app.account.ImageQuality.JpgCompressed) }

fun LocaleText.pickText(simplified: String, traditional: String) = pick(simplified, traditional)

/** The mark of a work whose authenticity is doubted. */
@androidx.compose.runtime.Composable
fun MarkIcon(size: androidx.compose.ui.unit.Dp) = authenticityDoubtTag(size = size)

/** Whether the user is VIP (UserSession.isVip, called as a function). */
fun app.account.UserSession.isVip() = isVip

/** A menu's expanded flag, set from a state action. */
fun MutableState<Any>.setExpanded(expanded: Boolean) {
    value = expanded
}

/** Whether the image failed to load (isPainterError, read as a property). */
val coil.compose.AsyncImagePainter.isPainterError get() = app.calligraphy.isPainterError(this)

/** A group header of the works list with its height given in dp (lanrotiaHeaderView). */
@androidx.compose.runtime.Composable
fun LanrotiaHeaderSpacing(key: Any, size: Int, expanded: MutableState<Boolean>, height: Float) =
    lanrotiaHeaderView(key, size, expanded, androidx.compose.ui.unit.Dp(height))

/** The cover of a work drawn in a box of the given size in pixels (lanrotiaImage). */
@androidx.compose.runtime.Composable
fun LanrotiaWork.Image(viewModel: com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel, containerWidth: Int, containerHeight: Int) =
    lanrotiaImage(this, viewModel, containerWidth, containerHeight)

// The page slider of the work screen: its change handler and its thumb.
typealias WorkSliderChangeLambda = WorkFloatChangeHandler
typealias WorkSliderThumbLambda = SliderThumbContent

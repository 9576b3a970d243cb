package app.dashboard

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import app.account.AuthRegion
import app.calligraphy.UiHelper
import app.calligraphy.lightHorizontalDivider
import app.calligraphy.clickableSimple
import com.galterel.shufa.ui.dashboard.FeedbackActivity
import com.galterel.shufa.ui.dashboard.RecommendActivity
import com.galterel.shufa.util.AppRecommendItem
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.account.AppSettings
import app.navigation.NavActions
import app.vision.AnalyzeState
import app.theme.LazyThemeValue
import app.ui2.DialogState
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.model.ChineseVersion
import com.galterel.shufa.ui.dashboard.SettingsActivity
import com.galterel.shufa.ui.dashboard.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

// The names the dashboard's files give to parts that stand in the project under another name.

/** The settings pages (their titles and switch keys) under the names the page files use. */
typealias NoOpTextLayoutListener = SettingsSection
typealias AnnotatedTextColorStateUpdate = SettingsSection

/** The rows of the settings list open a settings page (app.ui2.DialogAction kinds 4 to 7). */
typealias SettingsClickAction = app.ui2.DialogAction

/** HtmlActivity's withdraw confirmation (kind 4). */
typealias CancelAuthorizationYesAction = CallbackLambda

/** A dashboard row in the form the Kotlin callers write it: named arguments, any action a row takes. */
internal fun DashboardItem(
    titleId: String,
    icon: Int,
    extra: Float = 0f,
    value: LazyThemeValue = LazyThemeValue.swatch26,
    action: Context.() -> Any? = NavActions.NAV_NONE,
) = DashboardItem(titleId, icon, extra, value, action, 0)

/** The row of a settings or dashboard list: [value] is the text shown at its end, [swatchColor] its icon's tint. */
@Composable
fun dashboardRowItem(item: DashboardItem, value: Any? = null, swatchColor: Color? = null) =
    DashboardRowItem(item, value?.toString(), swatchColor)

@Composable
fun arrowIcon() = ArrowIcon()

/** Opens the page a row names by its URL. */
fun startActivity(context: Context, intent: Intent.() -> Unit, options: Bundle?) =
    context.startActivity(Intent(Intent.ACTION_VIEW).apply(intent), options)

/** E-ink panels redraw slowly, so the dashboard's waits are shorter on them. */
val isEinkScreen: Boolean get() = Build.MANUFACTURER.equals("ONYX", ignoreCase = true)

/** The scope the dashboard rows' delayed steps run in. */
val coScope = MainScope()

/** The rate-the-app dialog in the form showFeedbackDialog calls it. */
fun DialogState.showDialog(
    title: String,
    contentId: String,
    middleBtnText: String,
    bottomBtnText: String,
    contentFunction: (DialogState) -> Unit,
    onClick: (DialogState) -> Unit,
) = show(contentId, title, bottomBtnText, middleBtnText, onCancel = contentFunction, onConfirm = onClick)

/** The languages page's start value: the language the app shows now. */
suspend fun CoroutineScope.loadChineseVersion(state: MutableState<ChineseVersion>) =
    (VersionLoadCoroutine(state, null) as suspend CoroutineScope.() -> Unit)(this)

/** The settings pages' top bar: the title of the page the screen was opened on, and back. */
@Composable
fun BackPressLambda(onBack: () -> Any?) {
    val page = (LocalContext.current as? SettingsActivity)?.startPage ?: SettingsSection.Home
    val dispatcher = LocalOnBackPressedDispatcherOwner.current!!.onBackPressedDispatcher
    SettingsPageLambda(dispatcher, when (page) {
        SettingsSection.Lanrotia -> 1
        SettingsSection.Jizi -> 2
        SettingsSection.SingleRotate -> 3
        else -> 4
    })()
}

/** The settings pages' bar ends and the rotation page's body. */
object TabClickHandler {
    val lanrotiaTrailing: @Composable () -> Unit = {}
    val jiziTrailing: @Composable () -> Unit = {}
    val rotateTrailing: @Composable () -> Unit = {}
    val settingsTrailing: @Composable () -> Unit = {}
    val placeholderContent: @Composable (PaddingValues) -> Unit = { SettingsContentLambda(it) }
}

/** The navigation bar in the forms the dashboard's screens call it (title, back action, colour, end slot). */
@Composable
fun NavigationRow(
    title: CharSequence? = null,
    text: CharSequence? = null,
    content: String? = null,
    onBack: (() -> Any?)? = null,
    onClick: (() -> Any?)? = null,
    onDestroy: (() -> Any?)? = null,
    onBackClick: (() -> Any?)? = null,
    color: Color? = null,
    background: Color? = null,
    backgroundColor: Color? = null,
    containerColor: Color? = null,
    trailing: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    withBackButton: Boolean = true,
    iconColor: Any? = null,
) {
    val back = onBack ?: onClick ?: onDestroy ?: onBackClick
    app.view.NavigationRow(
        title = title ?: text ?: content.orEmpty(),
        containerColor = color ?: background ?: backgroundColor ?: containerColor ?: MaterialTheme.colorScheme.background,
        onBackClicked = { back?.invoke() },
        showBack = withBackButton,
        endActions = trailing ?: trailingContent,
    )
}

/** The HTML screen's bar: its title, back, and the withdraw link at its end. */
@Composable
fun NavigationRow(title: CharSequence, onClick: () -> Any?, content: WithdrawPrivacyText) =
    app.view.NavigationRow(title = title, onBackClicked = { onClick() }, endActions = { content() })

/** The feedback screen's input boxes, in the form it calls them. */
@Composable
fun EditBox(
    modifier: Modifier,
    text: String,
    onValueChange: (String) -> Unit,
    action: (String) -> Any? = { true },
    elevation: Dp = 0.dp,
    focusState: MutableState<Boolean>,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    textStyle: TextStyle? = null,
    keyboardActions: KeyboardActions? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    label: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    contentPadding: Dp = 0.dp,
    handleFocus: Boolean = false,
) = app.view.EditBox(
    modifier = modifier,
    value = text,
    onValueChange = onValueChange,
    onDone = { action(it) },
    focusState = focusState,
    trailingIcon = trailingIcon,
    noBorder = true,
    enabled = enabled,
    singleLine = singleLine,
    textStyle = textStyle ?: androidx.compose.material3.LocalTextStyle.current,
    keyboardActions = keyboardActions,
    leadingIcon = leadingIcon,
    clearIcon = null,
    keyboardOptions = keyboardOptions,
    verticalAlignment = verticalAlignment,
    contentPadding = PaddingValues(contentPadding),
    retainFocus = handleFocus,
)

/** The dashboard's start: the rate-the-app prompt when its time has come. */
suspend fun CoroutineScope.AnimatedPanel(context: Context, viewModel: DashboardViewModel) =
    (DashboardPromptCoroutine(context, viewModel, null) as suspend CoroutineScope.() -> Unit)(this)

/** The settings page's start: it reads the size of the caches into [state]. */
suspend fun CoroutineScope.LaunchLoadCoroutine(scope: CoroutineScope, state: MutableState<String>) =
    (LaunchLoadCoroutine(scope, state, null) as suspend CoroutineScope.() -> Unit)(this)

/** The login source as the user row writes it after the name. */
fun AuthRegion.text() = displayName

/** The dialog host in the form the feedback screen names its argument. */
@Composable
fun AppDialog(dialogState: DialogState) = app.view.AppDialog(dialogState)

// The screen parts the compiled code handed on as remembered lambdas, as composable lambdas.

@Composable
fun rememberComposableLambda(key: Int, tracked: Boolean, block: FeedbackContentLambda): @Composable () -> Unit =
    remember(key) { { block() } }

@Composable
fun rememberComposableLambda(key: Int, tracked: Boolean, block: FeedbackScreenContent): @Composable (PaddingValues) -> Unit =
    remember(key) { { block(it) } }

/** The recommendations screen: its bar and its list. */
@Composable
fun Scaffold(topBar: @Composable () -> Unit, content: RecommendListLambda) =
    androidx.compose.material3.Scaffold(topBar = topBar) { content(it) }

/** The HTML page: its bar and its text. */
@Composable
fun Scaffold(topBar: HtmlScaffoldContent, content: HtmlContentLambda) =
    androidx.compose.material3.Scaffold(topBar = { topBar() }) { content(it) }

/** A recommended app's row in the list. */
fun LazyListScope.item(content: RecommendItemContent) = item { with(content) { invoke() } }

fun FeedbackActivity.getViewModel() = viewModel

object SettingsSingletons {
    /** The label of the language page's apply button. */
    val languageButtonContent: @Composable RowScope.() -> Unit = { Text(UiHelper.toLocalVariant("confirm")) }
}

/** The recommendations the load brings, handed to the screen on the main thread. */
suspend fun CoroutineScope.ChipLayout(items: List<AppRecommendItem>, activity: RecommendActivity) =
    (LoadRecommendationsCoroutine(items, activity, null) as suspend CoroutineScope.() -> Unit)(this)

/** The click in the form the withdraw link names it. */
fun Modifier.clickableSimple(onClick: () -> Unit) = clickableSimple(onClickCallback = onClick)

// The names the settings pages write and read the settings and rotation states by.

fun AppSettings.putString(key: String, value: String) = putString2(key, value)

val AnalyzeState.homeCharRotation get() = homeRotateState
val AnalyzeState.singleCharRotation get() = singleRotateState

/** The indented divider under a recommended app. */
@Composable
fun lightHorizontalDivider(startIndent: Dp) = app.calligraphy.lightHorizontalDivider(startIndent)

// The names the toggles and setters of the jizi and settings screens use.

/** The selected candidate of the jizi screen (the pager's page). */
val com.galterel.shufa.ui.tool.JiziViewModel.selectedIndex get() = currentCandidateRef

fun androidx.compose.runtime.MutableIntState.setIntValue(value: Int) { intValue = value }

/** The puzzle's background colour held in [state]. */
fun app.util.DateFormatter.currentColorMode(state: MutableState<Any>) = state.value as app.garranex.ColorMode

/** Stores a puzzle setting, as ThemeMode.put does. */
fun app.files.ImageFiles.setPreference(mode: app.garranex.ThemeMode, value: Any) = app.garranex.ThemeMode.put(mode, value)

/** The settings preview's switch, with the no-op action of the navigation actions. */
@Composable
fun SwitchWithLabel(color: Int, checked: Boolean, onCheckedChange: NavActions, label: String) =
    SwitchWithLabel(color, checked, { it: Boolean -> onCheckedChange(it) }, label)

/** The per-work settings' VIP prompt is the screen's message dialog. */
val com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel.vipDialog get() = snackbarState

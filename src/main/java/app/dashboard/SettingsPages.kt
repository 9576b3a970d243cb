/*
 * Compose screens for a settings area: a menu of four rows plus rotate, lanrotia, jizi and
 * language pages. Each page has a top bar whose back action goes to the nearest
 * OnBackPressedDispatcher. Menu rows open pages through SettingsClickAction codes. The lanrotia
 * page links a clear-cache flag to a dialog state drawn by AppDialog. The jizi page loads a flag
 * from AppSettings and writes it back when it leaves composition, and the language page fills a
 * ChineseVersion state once it starts.
 */
package app.dashboard

import android.annotation.SuppressLint
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.account.AppSettings
import app.calligraphy.lightHorizontalDivider
import app.lanrotia.compose.LanguageOrFastRedirectLambda
import app.ui2.DialogState
import app.view.AppDialog
import app.ui.compose.ClickActionLambda
import app.calligraphy.UiHelper
import app.theme.LazyThemeValue
import app.theme.AppTheme as GalterelTheme
import app.theme.ThemeColors

import com.galterel.shufa.model.ChineseVersion
import com.wangxz.shufa.R

@SuppressLint("UnrememberedMutableState")
@Composable
fun RotatePage() {
    // The dispatcher is null when no owner is provided, and the ?. call then makes the back action
    // do nothing.
    val activity = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val backOnPress =
        { activity?.onBackPressed() }

    // The body comes from TabClickHandler.placeholderContent, so this page adds only the
    // back-press top bar.
    Scaffold(
        topBar = {
            BackPressLambda(backOnPress)
        },
        content = TabClickHandler.placeholderContent
    )
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun LanrotiaSettingsPage() {
    val activity = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val backOnPress =
        { activity?.onBackPressed() }
    // One text state is shared by the load coroutine, the kind 10 action and the page content, so
    // all three read and write the same value.
    val textInputText = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()
    val appContext = LocalContext.current
    // Keyed on the constant true, this runs once when the page enters composition and not on
    // recomposition, and it hands over the remembered scope rather than the effect's own.
    LaunchedEffect(true) {
         LaunchLoadCoroutine(coroutineScope,textInputText)
    }
   // The holder is remembered once, and ClickActionLambda kind 10 receives it while AppDialog
   // renders whatever DialogState it currently holds.
   val dialogState = remember { mutableStateOf(DialogState()) }
    // 显示/隐藏对话框
    AppDialog(dialogState.value)
    Scaffold(
        topBar = {
            BackPressLambda(backOnPress)
        },
        content =
            {
                // The clear-cache row raises the flag; ClickActionLambda kind 10 asks, and clears on yes
                val showClearCacheDialog = remember { mutableStateOf(false) }
                if (showClearCacheDialog.value) {
                    // Resetting the flag before running the action limits the request to this
                    // pass, and without it every recomposition would run the action again.
                    showClearCacheDialog.value = false
                    ClickActionLambda(dialogState, coroutineScope, textInputText, 10)()
                }
                LanrotiaSettingsPageContent(it,
                    showClearCacheDialog,
                    coroutineScope,
                    textInputText, appContext)
            },
    )
}

@Composable
fun JiziSettingsPage() {
    // Because remember keeps the value, AppSettings is read once per entry into composition, with
    // true as the default when nothing is stored under the key.
    val stateCheckStatus = remember {
        mutableStateOf(
            AppSettings.instance
                .getBoolean2(AnnotatedTextColorStateUpdate.Jizi.key(),
                    true))
    }
    // The page's choice is kept when it closes; the jizi reads it when it looks for candidates.
    DisposableEffect(Unit) { onDispose { AppSettings.putBoolean2(AnnotatedTextColorStateUpdate.Jizi.key(), stateCheckStatus.value) } }
    val activity = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val backOnPress =
        { activity?.onBackPressed() }
    Scaffold(
        topBar = {
            BackPressLambda(backOnPress)
        },
        content = { JiziSettingsPage(stateCheckStatus)(it) }
    )
}

@Composable
fun SettingsPage() {
    val appContext = LocalContext.current
    val activity = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val backOnPress =
        { activity?.onBackPressed() }
    // Each item's integer tells SettingsClickAction which page to open: 4 is language, 5 rotate, 6
    // lanrotia, 7 jizi. List order also picks the swatch color, because the index is passed to
    // getColorToken14At.
    val dashboardItems = listOf(
        DashboardItem(
            UiHelper.toLocalVariant("ui_language"),
            R.drawable.chinese_language,
            value = LazyThemeValue.languageValue,
            action = SettingsClickAction(appContext, 4),
        ),
        DashboardItem( UiHelper
            .toLocalVariant("single_rotate"),
            R.drawable.rotate, 1.0f,
            action = SettingsClickAction(appContext, 5),
        ),
        DashboardItem(
            UiHelper.toLocalVariant("title_lanrotia"),
            R.drawable.work, 1.0f,
            action = SettingsClickAction(appContext, 6),
        ),
        DashboardItem(
            UiHelper.toLocalVariant("title_jizi"),
            R.drawable.jizi, 1.0f,
            action = SettingsClickAction(appContext, 7),
        )
    )

    Scaffold(
        topBar = {
            BackPressLambda(backOnPress)
        },
        content = { contentPaddingValues: PaddingValues ->
            Column(
                modifier = Modifier.padding(top = contentPaddingValues.calculateTopPadding())
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.surfaceContainer),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                        // The outer column paints surfaceContainer and the inner one paints
                        // background, so the rows sit as one block below a light divider.
                        lightHorizontalDivider()
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(color = MaterialTheme.colorScheme.background),
                            verticalArrangement = Arrangement.Top, // 顶部对齐
                            horizontalAlignment = Alignment.Start
                        ) {
                            // item.value() is evaluated during composition, so every recomposition
                            // shows the row's current value.
                            dashboardItems.forEachIndexed { index, item ->
                                dashboardRowItem(
                                    item = item,
                                    value = item.value(),
                                    swatchColor = ThemeColors.getColorToken14At(index)
                                )
                                // 在卡片之间添加分割线（除最后一个卡片外）
                                if (index != dashboardItems.lastIndex) {
                                    // With four items, lastIndex is 3, so dividers are drawn after
                                    // rows 0, 1 and 2, each inset 53.dp from the start.
                                    SettingDivider(53.dp)
                                }
                            }
                        }
            }
        }
    )
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun LanguagePage() {
    val activity = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val backOnPress =
        { activity?.onBackPressed() }
    // Undefined holds until loadChineseVersion fills the state, and the top bar and content read
    // the same state, so both update together.
    val mv = remember{
        mutableStateOf(ChineseVersion.Undefined)
    }
    LaunchedEffect(true) {
         loadChineseVersion(mv)
    }
    val context = LocalContext.current
    // The dispatcher is passed with !!, so this page needs an OnBackPressedDispatcherOwner in the
    // composition.
    Scaffold(
        topBar = {
            LanguageOrFastRedirectLambda(activity!!,context, mv, )()
        },
        content = { LanguagePageContent(mv)(it) },
    )
}

@Composable
fun SettingDivider(startPadding: Dp = 0.dp) {
    // A 0.3.dp line in the theme's image border color at 0.75 alpha gives a faint rule, and the
    // default startPadding of 0.dp makes it full width.
    val thickness = 0.3.dp
    val color = GalterelTheme.getImageBorder(MaterialTheme.colorScheme).copy(alpha = 0.75f)
    HorizontalDivider(
        modifier = Modifier.padding(start = startPadding)
            ,
        thickness = thickness,
        color = color
    )
}

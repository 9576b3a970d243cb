package com.galterel.shufa.ui.dashboard

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import app.account.AppSettings
import app.account.WorkRepository
import app.dashboard.LanrotiaSettingsContent
import app.dashboard.LanrotiaSettingsOverflowLambda
import app.helpers.LocaleText
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.dashboard.FeedbackContentLambda
import app.dashboard.JiziSettingsPage
import app.dashboard.LanguagePage
import app.dashboard.LanrotiaSettingsPage
import app.dashboard.PrivacyContentLambda
import app.dashboard.RecommendActivityLambda
import app.dashboard.RotatePage
import app.dashboard.SettingsPage
import app.dashboard.SettingsSection

// The bodies the dashboard's activities name, each the page the dashboard's files build for it.

/** The settings page the screen was opened on. */
@Composable
fun SettingsScreen(activity: SettingsActivity) = when (activity.startPage) {
    SettingsSection.Home -> SettingsPage()
    SettingsSection.Language -> LanguagePage()
    SettingsSection.Lanrotia -> LanrotiaSettingsPage()
    SettingsSection.Jizi -> JiziSettingsPage()
    SettingsSection.SingleRotate -> RotatePage()
}

@Composable
fun PrivacyScreen(activity: PrivacyActivity) = PrivacyContentLambda(activity, 1)()

@Composable
fun RecommendScreen(activity: RecommendActivity) = RecommendActivityLambda(activity, 1)()

@Composable
fun FeedbackContent(activity: FeedbackActivity) = FeedbackContentLambda(activity, 1)()

/** The HTML page as HtmlActivity's Java code hands it to the theme. */
fun htmlPage(activity: HtmlActivity): @Composable () -> Unit = { app.dashboard.HtmlScaffoldContent(activity, 1)() }

/** The collections screen as CollectionActivity's Java code hands it to the theme. */
fun collectionPage(activity: CollectionActivity): @Composable () -> Unit = { app.dashboard.CollectionContent(activity, 1)() }

// The Java screens' content under the name their restart lambda (app.ui.compose.ComposeLambdaWrapper)
// calls it by.
fun AboutActivity.renderContent(composer: Composer, changed: Int) = ActivityContent(composer, changed)
fun CollectionActivity.renderContent(composer: Composer, changed: Int) = ActivityContent(composer, changed)
fun HtmlActivity.renderContent(composer: Composer, changed: Int) = ActivityContent(composer, changed)

// The per-work settings screen's parts, under the names LanrotiaSettingsActivity calls.

/** Its bar: the title, back and the overflow menu. */
@Composable
fun SettingsTopBar(dispatcher: OnBackPressedDispatcher?, context: LanrotiaSettingsActivity) =
    app.view.NavigationRow(title = LocaleText.localize("单字范围", "單字範圍"), onBackClicked = { dispatcher?.onBackPressed() }, endActions = { LanrotiaSettingsOverflowLambda(context)() })

/** Its list: the works by group, each with its search and jizi switches. */
@Suppress("UNCHECKED_CAST")
@Composable
fun Render(works: Lazy<LinkedHashMap<Any?, ArrayList<LanrotiaWork>>>, modifier: Modifier, context: LanrotiaSettingsActivity) =
    Box(modifier) { LanrotiaSettingsContent(works.value as LinkedHashMap<String, List<LanrotiaWork>>, context)(PaddingValues()) }

/** The screen's dialogs are the view model's messages. */
val LanrotiaViewModel.dialogHost get() = snackbarState

/** The per-work switches are settings: written as they change, flushed here; the searches take them up. */
fun WorkRepository.saveSettings() {
    AppSettings.save()
    initSingleIds()
}

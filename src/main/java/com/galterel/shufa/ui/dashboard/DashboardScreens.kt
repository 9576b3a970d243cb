package com.galterel.shufa.ui.dashboard

import androidx.compose.runtime.Composable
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

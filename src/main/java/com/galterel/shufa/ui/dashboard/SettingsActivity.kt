/*
 * Hosts the settings screen and opens it at the section named in the launching intent.
 */
package com.galterel.shufa.ui.dashboard

import androidx.compose.runtime.Composable
import app.dashboard.CallbackLambda
import com.galterel.shufa.view.BaseComposeActivity
import dashboard.DashboardBars
import app.dashboard.SettingsSection
import app.view.LazyHolder
import scaffold.AppScreen

/**
 * Settings activity; the start section comes from the intent extras.
 */
class SettingsActivity : BaseComposeActivity() {
    lateinit var startPage: SettingsSection

    override fun onPrepare() {
        // The extra is keyed by SettingsSection's simple class name and defaults to Home; the !!
        // throws if the intent has no extras, and valueOf throws on a name that matches no
        // section.
        startPage = intent.extras!!.getString(SettingsSection::class.simpleName, SettingsSection.Home.toString()).let(SettingsSection::valueOf)
    }

    init {
        broadcastReceiver = LazyHolder(CallbackLambda(this, 7))
    }

    @Composable
    override fun ActivityContent() = AppScreen(actions = DashboardBars.settingsActions) {
        SettingsScreen(this)
    }
}

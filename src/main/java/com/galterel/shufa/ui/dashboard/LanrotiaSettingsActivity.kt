/*
 * Shows the settings screen for the works, backed by LanrotiaViewModel. The content is wrapped in
 * the theme with shared title and action lambdas, and a Scaffold places SettingsTopBar above
 * Render. AppDialog is bound to the view model's dialogHost. When the activity is destroyed,
 * WorkRepository saves its settings.
 */
package com.galterel.shufa.ui.dashboard

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.GalterelTheme
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.view.BaseComposeActivity
import dashboard.DashboardBars as ComposableLambdas
import app.view.AppDialog
import app.account.WorkRepository

class LanrotiaSettingsActivity : BaseComposeActivity() {

    val viewModel: LanrotiaViewModel by viewModels()

    @Composable
    override fun ActivityContent() {
        GalterelTheme(
            titleContent = ComposableLambdas.settingsTitle,
            actionsContent = ComposableLambdas.settingsActions
        ) {
            SettingsPage()
        }
    }

    @Composable
    fun SettingsPage() {
        // This is null when no back-dispatcher owner is provided, and the top bar receives it
        // unchanged.
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // repository is a Lazy, not delegated with by, so Render gets the holder, and its map is
        // built only when first read.
        val value = viewModel.repository
        AppDialog(viewModel.dialogHost)
        Scaffold(
            topBar = { SettingsTopBar(dispatcher = dispatcher, context = this) }
        ) { padding ->
            Render(
                works = value,
                modifier = Modifier.padding(padding),
                context = this
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy on every destruction, including one caused by a
        // configuration change.
        WorkRepository.saveSettings()
    }

    companion object {
        /** No request: the VIP prompt of a locked work opens no screen for a result. */
        const val REQUEST_CODE_NONE = 0
    }
}

/*
 * Shows the privacy policy inside an AppScreen, passing the activity to PrivacyScreen so it can
 * read the text loaded below.
 */
package com.galterel.shufa.ui.dashboard

import androidx.compose.runtime.Composable
import com.galterel.shufa.view.BaseComposeActivity
import com.wangxz.shufa.R
import common.CommonBars
import app.ui2.DialogState
import app.context.AppContextProvider
import scaffold.AppScreen

/**
 * Shows the privacy policy text.
 */
class PrivacyActivity : BaseComposeActivity() {
    /**
     * Read during construction, before onCreate, so it uses the app-wide context rather than this
     * activity.
     */
    val privacyText = com.galterel.shufa.util.CommonUtils.readRawText(R.raw.privacy, AppContextProvider.context())

    val dataStore = DialogState()

    @Composable
    override fun ActivityContent() = AppScreen(title = CommonBars.privacyTitle, actions = CommonBars.privacyActions) {
        PrivacyScreen(this)
    }
}

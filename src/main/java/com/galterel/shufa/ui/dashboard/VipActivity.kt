/*
 * Hosts the subscription screen. On creation it loads account state if no user is known yet and
 * gives the view model its two plan actions. On each resume, a logged-in session reloads the user
 * on the IO dispatcher so the screen reflects any change.
 */
package com.galterel.shufa.ui.dashboard

import app.account.AccountState
import app.account.UserSession
import actions.ActivityAction
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.galterel.shufa.view.BaseComposeActivity
import dashboard.DashboardBars
import app.dashboard.GotoPayFunction
import app.dashboard.LoadUserCoroutine
import app.dashboard.StateLoadCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scaffold.AppScreen
import app.account.isLoggedIn

/**
 * Subscribe activity.
 */
class VipActivity : BaseComposeActivity() {
    val viewModel by viewModels<VipViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Load the user state when it is not known yet
        if (AccountState.user.value == null) lifecycleScope.launch(Dispatchers.IO) {
            StateLoadCoroutine()()
        }
        // Stored on the view model so VipScreen can trigger them; they are set again each time the
        // activity is recreated.
        viewModel.plan = GotoPayFunction(this)
        viewModel.alternatePlan = ActivityAction(this, 6)
    }

    override fun onResume() {
        super.onResume()
        if (UserSession.isLoggedIn()) lifecycleScope.launch(Dispatchers.IO) {
            LoadUserCoroutine()()
        }
    }

    @Composable
    override fun ActivityContent() = AppScreen(actions = DashboardBars.vipActions) {
        VipScreen(this)
    }
}

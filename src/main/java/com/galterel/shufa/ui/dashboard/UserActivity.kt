/*
 * Hosts the user screen and checks a new username before starting its update on the IO dispatcher;
 * messages go to the view model's dialog state.
 */
package com.galterel.shufa.ui.dashboard

import app.account.UserSession
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.galterel.shufa.view.BaseComposeActivity
import app.dashboard.UserActivityLoader2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.calligraphy.localVariant
import scaffold.AppScreen
import app.account.getUserName

/**
 * User activity.
 */
class UserActivity : BaseComposeActivity() {
    val viewModel: UserViewModel by viewModels()

    fun showMessage(message: String) = viewModel.store.show(message)

    @Composable
    override fun ActivityContent() = AppScreen {
        UserScreen(this)
    }

    companion object {
        fun submitUsername(activity: UserActivity, input: String) {
            // Surrounding whitespace is trimmed first, so an input of only spaces counts as empty.
            val name = input.trim().toString()
            if (name.isEmpty()) activity.showMessage("username_is_empty".localVariant)
            else if (name != UserSession.getUserName()) activity.lifecycleScope.launch(Dispatchers.IO) {
                UserActivityLoader2(name, activity)()
            }
            else activity.showMessage("username_equal".localVariant)
        }
    }
}

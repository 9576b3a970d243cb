/*
 * Holds the user screen's dialog state and loading flag and exposes AccountState's login flag and
 * user name to it.
 */
package com.galterel.shufa.ui.dashboard

import app.account.AccountState
import androidx.compose.runtime.mutableStateOf
import com.galterel.shufa.model.AppViewModel
import app.ui2.DialogState

/**
 * User view model
 */
class UserViewModel : AppViewModel() {
    val store = DialogState()
    val isLoading = mutableStateOf(false)
    val isLoggedIn = AccountState.isLoggedIn
    val userName = AccountState.userName
}

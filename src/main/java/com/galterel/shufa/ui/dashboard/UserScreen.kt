package com.galterel.shufa.ui.dashboard

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.calligraphy.toLocalVariant
import app.dashboard.UserActionHandler
import app.dashboard.UserInfoContent
import app.dashboard.UserMenuLambda
import app.view.AppDialog
import app.view.NavigationRow

/**
 * The user screen: its dialog, a bar with the back arrow and the menu that deletes the account,
 * and the rows of the user (id, login phone, name to edit, log out).
 */
@Composable
fun UserScreen(activity: UserActivity) {
    val userName = remember { activity.viewModel.userName }
    AppDialog(activity.viewModel.store)
    val isEditing = remember { mutableStateOf(false) }
    val inputValue = remember { mutableStateOf(userName.value) }
    val expanded = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            NavigationRow(
                title = toLocalVariant("user_center"),
                onBackClicked = UserActionHandler(activity, 0),
                endActions = { UserMenuLambda(expanded, activity)() },
            )
        },
    ) { UserInfoContent(12.dp, activity, isEditing, inputValue, it) }
}

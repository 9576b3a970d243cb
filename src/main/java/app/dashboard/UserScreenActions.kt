package app.dashboard

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import app.helpers.LocaleText.localized
import app.menu.MenuActions
import com.galterel.shufa.ui.dashboard.UserActivity

/*
 * The clicks of the user screen's rows and menu, as UserInfoContent and UserMenuLambda name them.
 */
fun userAction(activity: UserActivity, actionId: Int) = UserActionHandler(activity, actionId)

/** The login phone row: copies the number (app.ui.ActionLambda kind 13, moved here as written). */
fun phoneNumberClick(target: Any?, arg: Any?): () -> Unit = {
    val userId = arg as String
    val clipboardManager: ClipboardManager =
        (target as UserActivity).getSystemService("clipboard") as ClipboardManager
    clipboardManager.setPrimaryClip(
        ClipData.newPlainText(
            "user_id",
            userId,
        )
    )
    (target as UserActivity).showMessage(
        localized(
            "登录手机号已经复制到剪贴板！",
            "登錄手機號已經複製到剪貼板！"
        )
    )
}

fun updateInput(inputValue: MutableState<String>): (String) -> Unit = { inputValue.value = it }

/** The keyboard's done and the change button submit the typed name (UserDeleteLambda's other kind). */
@Suppress("UNCHECKED_CAST")
fun submitInput(activity: UserActivity, inputValue: MutableState<String>): KeyboardActionScope.() -> Unit =
    { UserDeleteLambda(activity, inputValue as MutableState<Any?>, 1)() }

@Suppress("UNCHECKED_CAST")
fun applyInputChange(activity: UserActivity, inputValue: MutableState<String>) = UserDeleteLambda(activity, inputValue as MutableState<Any?>, 1)

fun toggleEditing(isEditing: MutableState<Boolean>): () -> Unit = { isEditing.value = !isEditing.value }

/** The overflow icon's clicks: 5 opens the menu, 6 closes it. */
fun MenuActions.create(kind: Int, expanded: MutableState<Boolean>) =
    createMenuAction((if (kind == 5) MenuActions.MenuAction.SHOW_MORE_OPTIONS else MenuActions.MenuAction.DISMISS_MORE_OPTIONS) to expanded)

/*
 * Turns a numeric action id from the user screen into a click callback. Id 0 goes back, id 1
 * copies the user id to the clipboard and shows a message, id 2 logs out and then goes back, and
 * any other id also goes back.
 */
package app.dashboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.account.AppSettings
import app.account.LoginType
import app.account.UserSession
import app.calligraphy.UiHelper
import com.galterel.shufa.ui.dashboard.UserActivity
import app.account.loggedIn
import app.account.putBoolean
import app.account.putString
import app.account.refresh
import app.account.userId

fun UserActionHandler(
    activity: UserActivity,
    actionId: Int
): () -> Unit = {
    when (actionId) {
        0 -> activity.onBackPressedDispatcher.onBackPressed()
        1 -> {
            // The clipboard entry is labelled "user_id" and holds the current session's id as
            // plain text.
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("user_id", UserSession.userId())
            clipboard.setPrimaryClip(clip)
            activity.showMessage(UiHelper.toLocalVariant("id_pasted"))
        }
        2 -> {
            // 退出登录：清除登录、会员状态和用户 ID
            AppSettings.putBoolean("userItem_login", false)
            // Login flag, VIP flag, session state and stored id are all cleared before refresh is
            // called.
            AppSettings.putBoolean(LoginType.IsVip.key, false)
            UserSession.loggedIn = false
            AppSettings.putString("userItem_id", "")
            UserSession.refresh()
            // Leaving the screen comes last, after the session has been refreshed.
            activity.onBackPressedDispatcher.onBackPressed()
        }
        else -> activity.onBackPressedDispatcher.onBackPressed()
    }
}

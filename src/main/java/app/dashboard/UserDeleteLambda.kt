/*
 * Handles two user-screen actions chosen by kind, sharing one MutableState whose value type
 * depends on the kind. Kind 0 starts account deletion: for a VIP session it shows a message,
 * otherwise it opens a confirmation dialog whose callback is CallbackLambda kind 8, and then it
 * sets the state to false. Other kinds cast the state's value to String and pass it to
 * UserActivity.submitUsername.
 */
package app.dashboard

import androidx.compose.runtime.MutableState
import app.account.UserSession
import app.calligraphy.UiHelper
import app.ui2.DialogState
import app.dashboard.CallbackLambda
import com.galterel.shufa.ui.dashboard.UserActivity
import app.account.isVip

class UserDeleteLambda(
    private val activity: UserActivity,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (this.kind) {
            // kind 0: ask for confirmation before deleting the account, VIP accounts cannot be deleted
            0 -> {
                if (UserSession.isVip()) {
                    this.activity.showMessage(UiHelper.toLocalVariant("account_vip_no_delete"))
                } else {
                    DialogState.show(
                    this.activity.viewModel.store,
                    UiHelper.toLocalVariant("delete_account_confirm"),
                    UiHelper.toLocalVariant("warn"),
                    UiHelper.toLocalVariant("cancel"),
                    UiHelper.toLocalVariant("confirm"),
                    null,
                    null,
                    false,
                    null,
                    CallbackLambda(this.activity, 8)
                )
                }
                    // This runs after either branch, so the state becomes false whether the
                    // message or the dialog was shown.
                    this.state.value = false
            }
            else -> UserActivity.submitUsername(this.activity, this.state.value as String)
        }
    }
}

/*
 * Serves as a click handler that shows a confirm dialog on the activity's holder, asking in
 * simplified or traditional Chinese whether to revoke consent.
 */
package app.dashboard

import app.helpers.LocaleText
import app.ui2.DialogState
import com.galterel.shufa.ui.dashboard.HtmlActivity

class CancelAuthorizationDialogAction(private val activity: HtmlActivity) : () -> Unit {
    override fun invoke() {
        // Confirming hands off to CancelAuthorizationYesAction with the same activity and the
        // argument 4.
        DialogState.show(
            activity.holder,
            LocaleText.localize("是否确认撤销同意？", "是否確認撤銷同意？"),
            confirmText = "确认",
            cancelText = "取消",
            onConfirm = CancelAuthorizationYesAction(activity, 4)
        )
    }
}

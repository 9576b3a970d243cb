/*
 * Builds the click callback that asks the user to confirm withdrawing consent. The prompt is in
 * simplified or traditional Chinese, and confirming runs CallbackLambda with id 5.
 */
package app.dashboard

import app.account.UserSession
import app.helpers.LocaleText
import com.galterel.shufa.ui.dashboard.PrivacyActivity

fun WithdrawConfirmAction(activity: PrivacyActivity): () -> Unit = {
    activity.dataStore.show(
        message = LocaleText.localized("是否确认撤销同意？", "是否確認撤銷同意？"),
        confirmText = "确认",
        cancelText = "取消",
        onConfirm = CallbackLambda(activity, 5))
}

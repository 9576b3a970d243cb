package app.core

import app.calligraphy.ApiProvider
import app.helpers.LocaleText
import app.ui2.DialogState
import com.alibaba.fastjson2.JSON
import com.galterel.shufa.model.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the error report of the sheet (the view model's error text) as feedback to the server;
 * once it is sent, onSent closes the sheet. A failure is told in the view model's dialog.
 */
fun SubmitSheetAction(viewModel: BaseViewModel, onSent: () -> Unit): suspend CoroutineScope.() -> Unit = {
    val sent = try {
        ApiProvider.getUserApi().submitFeedback(JSON.toJSONString(mapOf("feedback" to viewModel.errorText.value, "contact" to "")))
        true
    } catch (e: Exception) {
        false
    }
    withContext(Dispatchers.Main) {
        if (sent) {
            viewModel.errorText.value = ""
            onSent()
        }
        DialogState.show(
            viewModel.snackbarState,
            if (sent) LocaleText.pick("已提交，谢谢！", "已提交，謝謝！") else LocaleText.pick("提交失败，请稍后再试", "提交失敗，請稍後再試"),
        )
    }
}

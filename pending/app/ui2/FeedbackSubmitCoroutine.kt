/*
 * Submits the view model's error text as feedback inside ioScope, sending it with the device IP as
 * a JSON string through the user API. It then calls onFeedbackSubmitted or onFeedbackFailed on the
 * main thread, handing onSuccess to whichever one runs.
 */
package app.ui2

import app.calligraphy.ApiProvider
import app.common.getIpAddress
import app.helpers.ioScope
import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONObject
import com.galterel.shufa.model.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun <T : BaseViewModel> T.submitFeedbackCoroutine(onSuccess: () -> Unit) {
    ioScope {
        val params = JSONObject().apply {
            put("feedback", errorText.value)
            // Contact is always sent as an empty string.
            put("contact", "")
            put("ip", getIpAddress())
        }
        try {
            // Any exception from this call, or from serializing the params, goes to the failure
            // path.
            ApiProvider.getUserApi().submitFeedback(JSON.toJSONString(params))
        } catch (e: Exception) {
            // Failure callbacks run on the main thread, and the early return skips the success
            // path.
            withContext(Dispatchers.Main) {
                onFeedbackFailed(onSuccess = onSuccess)
            }
            return@ioScope
        }
        // If the success callback itself throws, it is reported through onFeedbackFailed.
        try {
            withContext(Dispatchers.Main) {
                onFeedbackSubmitted(onSuccess = onSuccess)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onFeedbackFailed(onSuccess = onSuccess)
            }
        }
    }
}

/*
 * Logs in with a phone number on the IO dispatcher, saves the returned user to the session, leaves
 * the screen and clears the phone error. Any Exception is caught, including a failed cast. In that
 * case the stack trace is printed, the phone error is cleared, and a localized login-failed
 * message is shown with the exception text appended.
 */
package app.verify.ui

import androidx.activity.OnBackPressedDispatcher
import app.account.UserSession
import app.calligraphy.ApiProvider
import app.calligraphy.UiHelper
import path.JsonParser
import app.helpers.CoroutineLauncher
import com.galterel.shufa.data.GalterelUser
import com.galterel.shufa.verify.PhoneViewModel
import kotlinx.coroutines.Dispatchers

class PhoneLoginHandler(
    private val backPressedDispatcher: OnBackPressedDispatcher,
    private val viewModel: PhoneViewModel,
    private val countryCode: String,
    private val phone: String,
) {
    suspend fun run() {
        try {
            val raw =
                CoroutineLauncher.withContext(Dispatchers.IO) {
                    // The country code and the phone are sent joined as a single "number" value
                    val InputForm =
                        mapOf(
                            "number" to countryCode + phone,
                        )
                    val InputRequest = JsonParser.toJson(InputForm)
                    ApiProvider.loginWithResponse(InputRequest, "Phone")
                }
            // The cast sits inside the try block, so a response of the wrong type is reported like
            // a network failure.
            val user = raw as GalterelUser
            UserSession.saveUser(user)

            backPressedDispatcher.onBackPressed()

            viewModel.clearPhoneError()
        } catch (e: Exception) {
            e.printStackTrace()
            // The phone error is cleared on both the success and the failure path.
            viewModel.clearPhoneError()
            // With the message "timeout", the text is the localized login_failed string, then a
            // full-width colon, then "timeout". A null message appends "null".
            viewModel.showAccountMessage(
                UiHelper.toLocalVariant("login_failed") + "：${e.message}",
            )
        }
    }
}

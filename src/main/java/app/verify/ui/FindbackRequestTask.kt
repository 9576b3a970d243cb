/*
 * Sends a password login that carries a findback field on the IO dispatcher. It then saves the
 * returned user to the session, leaves the screen through the back dispatcher and clears the phone
 * error. Call run from a coroutine. Nothing is caught here, so any network, parsing or cast
 * failure reaches the caller before the session changes.
 */
package app.verify.ui

import androidx.activity.OnBackPressedDispatcher
import app.account.UserSession
import app.calligraphy.ApiProvider
import path.JsonParser
import app.helpers.CoroutineLauncher
import com.galterel.shufa.data.GalterelUser
import com.galterel.shufa.verify.BasePhoneViewModel
import kotlinx.coroutines.Dispatchers

class FindbackRequestTask(
    private val backPressedDispatcher: OnBackPressedDispatcher,
    private val viewModel: BasePhoneViewModel,
    private val phone: String,
    private val password: String,
) {
    suspend fun run() {
        val raw =
            CoroutineLauncher.withContext(Dispatchers.IO) {
                // The phone is sent twice: once as the phone and once as the findback value.
                val InputForm =
                    mapOf(
                        "phone" to phone,
                        "password" to password,
                        "findback" to phone,
                    )
                val InputRequest = JsonParser.toJson(InputForm)
                ApiProvider.loginWithResponse(InputRequest, "Password")
            }
        // This cast throws ClassCastException if the response is not a GalterelUser, and that
        // happens before anything is saved.
        val user = raw as GalterelUser
         UserSession.saveUser(user)

        // Back navigation happens only after the user has been stored.
        backPressedDispatcher.onBackPressed()

         viewModel.clearPhoneError()
    }
}

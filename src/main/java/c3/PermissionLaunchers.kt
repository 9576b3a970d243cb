package c3

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.account.UserSession
import app.account.phone
import app.calligraphy.ApiProvider
import app.verify.ui.PhoneLoginHandler
import com.galterel.shufa.data.GalterelUser
import com.galterel.shufa.verify.FindbackViewModel
import com.galterel.shufa.verify.GetMobileResponse
import com.galterel.shufa.verify.PhoneViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch

private val PermissionLauncher.activity get() = context as ComponentActivity

/** Signs in the verified phone of [user] (its number, without "86") on the phone screen. */
fun PermissionLauncher.submit(user: GalterelUser) {
    activity.lifecycleScope.launch {
        PhoneLoginHandler(activity.onBackPressedDispatcher, viewModel as PhoneViewModel, "86", user.phone).run()
    }
}

/**
 * A one-tap token ([ret] holds it): on the phone screen the server signs its number in; on the
 * password reset screen it tells the number, which is then verified.
 */
fun PermissionLauncher.onToken(ret: String) {
    viewModel.clearPhoneError()
    activity.lifecycleScope.launch {
        try {
            val model = viewModel
            if (model is FindbackViewModel) {
                val body = ApiProvider.getUserApi().findbackPasswordAccount(ret, "YOUR_API_KEY").string()
                model.phone.value = Gson().fromJson(body, GetMobileResponse::class.java).getMobileResultDTO.mobile
                model.verified.value = true
            } else {
                UserSession.saveUser(ApiProvider.loginWithResponse(ret, "Phone"))
                activity.onBackPressedDispatcher.onBackPressed()
            }
        } catch (e: Exception) {
            viewModel.showAccountMessage(e.message ?: e.toString())
        }
    }
}

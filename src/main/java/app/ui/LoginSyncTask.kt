/*
 * Runs a startup sequence on the activity's behalf. It syncs the logged-in user's session, then
 * fetches the remote config, then loads the daily-limit constraints, and then calls
 * deleteSearchHistory. Each step catches its own exceptions, so only an exception that escapes
 * session sync ends the run early. Logout, dialogs and notices are switched to the main
 * dispatcher.
 */
package app.ui

import android.provider.Settings
import app.account.AppSettings
import app.account.DailyLimiter
import app.account.LoginType
import app.account.UserSession
import app.calligraphy.ApiProvider
import app.context.AppContextProvider
import com.galterel.shufa.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginSyncTask(private val activity: MainActivity) {

    suspend fun run() {
        try {
            syncSession()
        } catch (e: Exception) {
            println(e.message)
            MainActivity.deleteSearchHistory(activity)
            return
        }

        try {
            fetchConfig()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            DailyLimiter.instance.loadConstraints()
        } catch (e: Exception) {
            println(e.message)
        }

        MainActivity.deleteSearchHistory(activity)
    }

    private suspend fun syncSession() {
        if (!UserSession.isLoggedIn) return

        // An expired login is logged out on the main thread, and the server sync is skipped.
        if (UserSession.isLoginExpired) {
            withContext(Dispatchers.Main) {
                activity.logout()
            }
            return
        }

        try {
            val deviceId = Settings.System.getString(
                AppContextProvider.get().contentResolver,
                Settings.Secure.ANDROID_ID
            )
            val user = ApiProvider.syncCurrentUser(UserSession.userId)

            // If the server returns a device ID value that does not contain the device ID read
            // here, the dialog is shown and the user is not saved.
            user.deviceID?.let {
                if (!it.contains(deviceId)) {
                    withContext(Dispatchers.Main) {
                        activity.showDeviceChangedDialog()
                    }
                    return
                }
            }

            if (UserSession.isLoggedIn && UserSession.isVip && !user.vip && UserSession.userId == user.id) {
                withContext(Dispatchers.Main) {
                    activity.noticeUserVipExpired()
                }
            }

            UserSession.saveUser(user)
        } catch (e: Exception) {
            AppSettings.putBoolean("userItem_login", false)
            AppSettings.putBoolean(LoginType.IsVip.key, false)
            UserSession.isVipFlag = false
            println("sync user failed")
        }
    }

    private suspend fun fetchConfig() {
        // Config values are stored before any dialog, and the update dialog is checked before the
        // message dialog.
        val config = ApiProvider.getConfigApi().getAzureConfig()
        AppSettings.azureConfig = config
        AppSettings.showAd = config.showAdAndroid
        AppSettings.putInt(
            "loginExpiredDays",
            config.loginExpiredDays
        )

        if (config.hasUpdate()) {
            withContext(Dispatchers.Main) {
                activity.showUpdateDialog(config)
            }
        }
        if (config.hasMessage()) {
            withContext(Dispatchers.Main) {
                activity.showInfoDialog(config)
            }
        }
    }
}

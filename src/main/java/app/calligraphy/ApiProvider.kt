package app.calligraphy

import android.provider.Settings
import app.account.AppSettings
import app.account.AuthRegion
import app.account.LoginPreferences
import app.account.UserSession
import app.context.AppContextProvider
import com.galterel.shufa.data.GalterelUser

/**
 * Manages API service instances and related lazy initialization
 */
object ApiProvider {
    @JvmField
    val userApiLazy: Lazy<UserApi> = AppLazyProvider.OUYANG_API
    @JvmField
    val configApiLazy: Lazy<ConfigService> = AppLazyProvider.BLOB_API

    /**
     * Returns the UserApi instance
     */
    @JvmStatic
    fun getUserApi(): UserApi = userApiLazy.value

    /**
     * Returns the ConfigService instance
     */
    @JvmStatic
    fun getConfigApi(): ConfigService = configApiLazy.value


    @JvmStatic
    suspend fun loginWithResponse(response: String, source: String): GalterelUser {
        val api2 = getUserApi()
        // The android_id setting is sent as deviceId, next to an empty ip and a fixed appVersion
        // string.
        val appId = Settings.System.getString(AppContextProvider.context.contentResolver, "android_id")
        return api2.userLogin(response, "", source, appId, "\u738b\u7fb2\u4e4b v1.9")
    }

    @JvmStatic
    suspend fun syncCurrentUser(userId: String): GalterelUser {
        // Password logins resync with the stored phone and the last password from
        // LoginPreferences; every other source resyncs by userId.
        return if (UserSession.loadLoginSource() == AuthRegion.Password) {
            // A missing stored phone is sent as an empty string.
            val phone = AppSettings.mmkv.getString("userItem_PasswordPhone", "")
            val password = LoginPreferences.lastPassword
            getUserApi().syncUserPassword(phone, password, "\u738b\u7fb2\u4e4b v1.9")
        } else {
            getUserApi().syncUser(userId, "\u738b\u7fb2\u4e4b v1.9")
        }
    }
}

package app.context

import android.content.Context
import app.account.AppSettings
import app.account.SettingKey
import com.galterel.shufa.App
import com.galterel.shufa.model.ChineseVersion

/**
 * The application context (App.instance) and the app-wide values read through it, under the names
 * the callers use.
 */
object AppContextProvider {
    @JvmStatic
    val context: Context get() = App.instance

    @JvmStatic fun context(): Context = App.instance
    @JvmStatic fun ctx(): Context = App.instance
    @JvmStatic fun get(): Context = App.instance
    @JvmStatic fun provide(): Context = App.instance
    @JvmStatic fun getAppContext(): Context = App.instance

    @JvmStatic
    fun getVersionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** The language chosen in the settings; Undefined until the user picks one. */
    @JvmStatic
    fun chineseVersion(): ChineseVersion =
        AppSettings.getString2(SettingKey.Language.key, null)
            ?.let { name -> ChineseVersion.entries.firstOrNull { it.name == name } }
            ?: ChineseVersion.Undefined

    /** The script in use: the chosen one, or the one the system locale implies. */
    @JvmStatic fun getChineseVersion(): ChineseVersion = AppSettings.getChineseVersion()
    @JvmStatic fun currentChineseVersion(): ChineseVersion = AppSettings.getChineseVersion()

    @JvmStatic fun isShowFan(): Boolean = AppSettings.getBoolean2("showFanImageText", false)
}

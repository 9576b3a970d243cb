/*
 * Keeps the app's preferences in one MMKV store that opens on first use. Values are read and
 * written either through delegated properties or through get/put helpers that swallow any
 * exception. It also caches the Chinese script variant: getChineseVersion detects it once, from
 * AppContextProvider or else from the app locale, and save() runs the detection again.
 */
package app.account

import app.calligraphy.LocaleHelper
import com.galterel.shufa.model.AzureConfig
import com.galterel.shufa.model.ChineseVersion
import com.tencent.mmkv.MMKV
import app.context.AppContextProvider

object AppSettings {
    /** The object itself, for the callers that read AppSettings.instance. */
    @JvmField
    val instance = this
    @JvmStatic
    val mmkv: MMKV by lazy(::createMmkv)
    @JvmStatic
    var agreePrivacyTerms by BooleanPreference("agreePrivacyTerms", false)
    @JvmStatic
    var showAd by BooleanPreference("showAds", false)
    @JvmStatic
    var resourceMd5 by StringPreferenceDelegate("resourceMd5")
    @JvmStatic
    var permissionRequested by BooleanPreference("permissionRequested", false)
    /**
     * Undefined means not yet detected. detectChineseVersion never stores Undefined, so after the
     * first call getChineseVersion returns the cached value until save() detects again.
     */
    private var chineseVersion = ChineseVersion.Undefined
    @JvmField
    var azureConfig: AzureConfig? = null

    fun getAgreePrivacyTerms2(): Boolean {
        return agreePrivacyTerms
    }

    @JvmStatic
    fun getBoolean2(key: String, default: Boolean): Boolean {
        // Any exception from MMKV, including one thrown while it is first opened, yields the
        // default instead.
        var ret = default
        try {
            ret = mmkv.getBoolean(key, default)
        } catch (_: Exception) {
        }
        return ret
    }

    @JvmStatic
    fun getInt2(key: String, default: Int): Int {
        var ret = default
        try {
            ret = mmkv.getInt(key, default)
        } catch (_: Exception) {
        }
        return ret
    }

    @JvmStatic
    fun getString2(key: String, default: String?): String? {
        var ret = default
        try {
            ret = mmkv.getString(key, default)
        } catch (_: Exception) {
        }
        return ret
    }


    @JvmStatic
    fun getChineseVersion(): ChineseVersion {
        if (chineseVersion == ChineseVersion.Undefined) {
            detectChineseVersion()
        }
        return chineseVersion;
    }

    @JvmStatic
    fun putBoolean2(key: String, value: Boolean) {
        // A failed write is dropped silently, so a later read returns the earlier stored value or
        // the default.
        try {
            mmkv.putBoolean(key, value)
        } catch (_: Exception) {
        }
    }

    @JvmStatic
    fun putInt2(key: String, value: Int) {
        try {
            mmkv.putInt(key, value)
        } catch (_: Exception) {
        }
    }

    @JvmStatic
    fun putString2(key: String, value: String?) {
        try {
            mmkv.putString(key, value)
        } catch (_: Exception) {
        }
    }

    // The same reads and writes under the names most callers use.
    @JvmStatic fun getBoolean(key: String, default: Boolean) = getBoolean2(key, default)
    @JvmStatic fun getInt(key: String, default: Int) = getInt2(key, default)
    @JvmStatic fun getString(key: String, default: String?) = getString2(key, default)
    @JvmStatic fun putBoolean(key: String, value: Boolean) = putBoolean2(key, value)
    @JvmStatic fun putInt(key: String, value: Int) = putInt2(key, value)
    @JvmStatic fun putString(key: String, value: String?) = putString2(key, value)

    /**
     * Called once the language setting is written: detects the version again from it, since
     * getChineseVersion keeps its first result.
     */
    @JvmStatic
    fun save() {
        detectChineseVersion()
    }

    private fun detectChineseVersion() {
        // If AppContextProvider throws, Simplified is used and the locale check below is skipped.
        var ver = try {
            AppContextProvider.chineseVersion()
        } catch (_: Exception) {
            ChineseVersion.Simplified
        }
        if (ver == ChineseVersion.Undefined) {
            // The tag is uppercased before lookup, so only uppercase entries in
            // traditionalLocaleTags can match. A locale zh-Hant-TW is looked up as ZH-HANT-TW, and
            // any tag not in the set, including a non-Chinese one, gives Simplified.
            val localeTag = LocaleHelper.getAppLocale().toLanguageTag()
            ver = if (LocaleHelper.traditionalLocaleTags.contains(localeTag.uppercase())) {
                ChineseVersion.Traditional
            } else {
                ChineseVersion.Simplified
            }
        }
        chineseVersion = ver
    }
}

/** The default MMKV under filesDir/mmkv, as WorkIdFilters' preferenceStore builds it. */
private fun createMmkv(): MMKV {
    // initialize must come before defaultMMKV and uses the context from AppContextProvider.
    MMKV.initialize(AppContextProvider.context())
    return MMKV.defaultMMKV()
}

package app.calligraphy

import app.account.AppSettings
import app.account.SettingKey
import com.galterel.shufa.model.ChineseVersion
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The UI strings of R.raw.strings / strings_cht, looked up by key in the language the settings hold. */
@RunWith(RobolectricTestRunner::class)
class StringsTest {
    private fun chooseLanguage(version: ChineseVersion) {
        // As the language page saves it (app.dashboard.ActionHandler).
        AppSettings.putString2(SettingKey.Language.key, version.toString())
        AppSettings.save()
    }

    @Test
    fun keysReadInBothScriptsAndAMissingKeyStandsForItself() {
        chooseLanguage(ChineseVersion.Simplified)
        assertEquals("检查更新", UiHelper.toLocalVariant("check_update"))
        assertEquals("检查更新", "check_update".toLocalVariant())
        chooseLanguage(ChineseVersion.Traditional)
        assertEquals("檢查更新", UiHelper.getString("check_update"))
        assertEquals("no_such_key", UiHelper.toLocalVariant("no_such_key"))
        assertEquals("寬高比", app.helpers.LocaleText.pick("宽高比", "寬高比"))
    }
}

/*
 * Runs one menu action, chosen by actionIndex, each time it is invoked, so an instance can be used
 * wherever a no-argument callback is expected. For most indices the shared anotherState holds a
 * Boolean flag, but for index 3 it holds a ChineseVersion. Indices 0, 1, 2 and any other unlisted
 * index set the flag to false, and index 4 toggles it. Each branch does one thing: it opens an
 * HTML page, starts an activity, saves a setting and broadcasts, or shows a toast.
 */
package app.dashboard

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.account.AppSettings
import app.account.SettingKey
import app.calligraphy.UiHelper
import app.context.AppContextProvider
import com.galterel.shufa.App
import com.galterel.shufa.model.ChineseVersion
import com.galterel.shufa.ui.dashboard.PrivacyActivity
import com.galterel.shufa.ui.tool.JfConverterActivity
import com.wangxz.shufa.R
import com.galterel.shufa.util.CommonUtils
import com.galterel.shufa.util.openHtmlPage

class ActionHandler(
    private val context: Context,
    private val anotherState: MutableState<*>,
    private val actionIndex: Int,
) : () -> Unit {
    /**
     * The casts are unchecked because the state's type parameter is erased at runtime. A value of
     * the wrong type fails only when it is read, such as in the negation for index 4 or the
     * ChineseVersion cast for index 3.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (actionIndex) {
            2 -> {
                (anotherState as MutableState<Boolean>).value = false
                // Index 2 shows user_terms text and passes false as the last argument, while index
                // 1 shows the service terms and passes true.
                CommonUtils.openHtmlPage(context, UiHelper.toLocalVariant("user_terms"), CommonUtils.readRawText(R.raw.user_terms, AppContextProvider.provide()), false)
            }
            3 -> {
                val curLanguage = anotherState.value as ChineseVersion
                // Nothing is saved or broadcast when the selected version equals the current one,
                // so choosing the active language again does nothing.
                if (curLanguage != AppContextProvider.currentChineseVersion()) {
                    AppSettings.putString(SettingKey.Language.key, curLanguage.toString())
                    AppSettings.save()
                    // The broadcast is sent through LocalBroadcastManager, so only receivers
                    // registered within this app's process get it.
                    val intent = Intent("com.example.shufa.LOCALE_CHANGE")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            }
            1 -> {
                val url = UiHelper.toLocalVariant("service_terms")
                val app = App.instance
                CommonUtils.openHtmlPage(
                    context,
                    url,
                    CommonUtils.readRawText(
                        R.raw.terms,
                        AppContextProvider.provide()
                    ), true
                )
                (anotherState as MutableState<Boolean>).value = false
            }
            0 -> {
                (anotherState as MutableState<Boolean>).value = false
                context.startActivity(Intent(context, PrivacyActivity::class.java))
            }
            4 -> {
                (anotherState as MutableState<Boolean>).value = !(anotherState as MutableState<Boolean>).value
                UiHelper.showToastCenter(
                    context,
                    Toast.LENGTH_LONG, UiHelper.toLocalVariant(
                        if ((anotherState as MutableState<Boolean>).value) "handwriting_on" else "handwriting_off"
                    )
                )
            }
            else -> {
                // Any index outside 0 to 4 starts JfConverterActivity and then clears the flag.
                context.startActivity(Intent(context, JfConverterActivity::class.java))
                (anotherState as MutableState<Boolean>).value = false
            }
        }
    }

}

/**
 * A search-keyword menu's item (DropdownMenuItemContent, kind 3): the item's index becomes the
 * focused type, and the edit field takes the focus back with its cursor after its text.
 */
@Suppress("UNUSED_PARAMETER")
fun ActionHandler(index: Int, edit: MutableState<TextFieldValue>, focusType: MutableIntState, focusRequester: MutableState<FocusRequester?>, kind: Int): () -> Unit = {
    focusType.intValue = index
    edit.value = edit.value.copy(selection = TextRange(edit.value.text.length))
    focusRequester.value?.requestFocus()
}

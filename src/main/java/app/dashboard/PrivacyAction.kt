/*
 * Returns a no-argument callback tied to a PrivacyActivity. Mode 0 sends a back press through the
 * activity's dispatcher. Any other mode reads the third_party_sdk raw text and opens it as an HTML
 * page under a localized title.
 */
package app.dashboard

import app.calligraphy.UiHelper
import com.galterel.shufa.util.CommonUtils
import com.galterel.shufa.util.openHtmlPage

import com.galterel.shufa.App
import com.galterel.shufa.ui.dashboard.PrivacyActivity
import com.wangxz.shufa.R

internal class PrivacyAction(val activity: PrivacyActivity, val mode: Int) : () -> Unit {
    /**
     * Both branches call perform, which checks mode again, so invoking this object does the same
     * as calling perform directly.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                //返回键
                perform()
            }


            else -> {
                //弹出html对话框
                perform()
            }
        }
    }

    fun perform() {
        when (mode) {
            0-> {
                //返回键
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // The title is looked up by key at click time, and the raw text is read through
                // the App instance rather than the activity.
                val title = UiHelper.toLocalVariant("third_party_sdk")
                val html =
                    CommonUtils.readRawText(R.raw.third_party_sdk, App.instance)
                CommonUtils.openHtmlPage(activity,
                    title,
                    html, false)
            }
        }
    }
}

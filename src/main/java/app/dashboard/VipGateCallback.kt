/*
 * Gates a Boolean request on LanrotiaWorkUtils.canSearch for the given work. When the check
 * passes, the Boolean is written into showVipDialog. Otherwise the activity's vipDialog shows a
 * prompt in simplified or traditional Chinese, chosen by LocaleText.localize. Both branches of
 * mode run the same steps, so every mode behaves alike.
 */
package app.dashboard

import androidx.compose.runtime.MutableState

import app.helpers.LocaleText as LocalizationProcessor
import app.lanrotia.compose.show
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity

class VipGateCallback(private val work: LanrotiaWork,private val activity: LanrotiaSettingsActivity,
                      private val showVipDialog: MutableState<Boolean>,
                      private val mode: Int) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        when (mode) {
            0-> {
                // canSearch is checked on each call, so a change in the work between calls changes
                // which path runs.
                if (LanrotiaWorkUtils.canSearch(work)) {
                      showVipDialog.value = p1
                } else {
                    var alertType = LanrotiaSettingsActivity.REQUEST_CODE_NONE
                    // On this path showVipDialog is left untouched, so it keeps whatever value it
                    // had before.
                    activity.viewModel.vipDialog.show(
                        activity,LocalizationProcessor.localize("仅VIP用户可使用，是否开通VIP继续？","僅VIP用户可使用，是否開通VIP繼續？"))

                }
            }

            else -> {
                if (LanrotiaWorkUtils.canSearch(work)) {
                    showVipDialog.value = p1
                } else {
                    var alertType = LanrotiaSettingsActivity.REQUEST_CODE_NONE
                    activity.viewModel.vipDialog.show(
                        activity,LocalizationProcessor.localize("仅VIP用户可使用，是否开通VIP继续？","僅VIP用户可使用，是否開通VIP繼續？"))

                }
            }
        }
    }
}

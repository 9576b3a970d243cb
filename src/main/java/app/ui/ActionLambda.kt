/*
 * Implements one reusable no-argument callback whose integer kind picks one of several UI actions,
 * applied to the target and arg given at construction. invoke handles kind 19 itself by indexing
 * the candidate-set list with the int state's current value. Every other kind goes through
 * perform, which casts target and arg to the types that kind expects and then changes state, opens
 * an activity or forwards a value to a callback. Both values are typed Any?, so each kind must be
 * paired with matching objects or a cast throws when the callback runs.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope

import com.galterel.shufa.SplashActivity
import com.galterel.shufa.data.LanrotiaDatabase
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.CollectionItem
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.model.BaseDrawViewModel
import com.galterel.shufa.model.ChineseVersion
import com.galterel.shufa.ui.article.PdfActivity
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import com.galterel.shufa.ui.dashboard.CollectionActivity
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity
import com.galterel.shufa.ui.dashboard.UserActivity
import com.galterel.shufa.util.AppRecommendItem
import com.galterel.shufa.verify.FindbackActivity
import com.galterel.shufa.verify.PhoneViewModel

import app.account.AppSettings
import app.account.AuthRegion
import app.account.WorkRepository
import app.account.isFree
import app.account.workOfSingle
import app.dashboard.DashboardItem
import app.dashboard.workFlags
import app.calligraphy.UiHelper
import app.ui.compose.DrawerToggleCoroutine
import app.garranex.CharCandidateSet
import app.garranex.SelectionMode
import app.lanrotia.compose.LanrotiaContentHost
import lanrotia.LanrotiaOrderPrefs
import app.lanrotia.compose.readToggle
import app.ui.home.openSingleActivity
import app.helpers.CoroutineLauncher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Shared click/action callback; [kind] selects which action runs on [target] and [arg].
 * Kind 19 returns the selected candidate set, every other kind returns [Unit].
 */
class ActionLambda(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        if (kind == 19) {
            // The state is read on each call, so the returned set follows the current selection;
            // an index outside the list throws.
            val index = (arg as MutableIntState).intValue
            return (target as List<CharCandidateSet>)[index]
        }
        perform()
        return Unit
    }

    /**
     * Kind 19 never gets here because invoke returns first, and any kind without its own branch
     * falls to the HistoryLog callback at the end.
     */
    private fun perform() {
        when (kind) {

            7 -> {
                (target as BaseDrawViewModel).callback()
                // The callback above runs for every view model, but the toast is skipped when the
                // view model is a WorkViewModel.
                if (target as BaseDrawViewModel !is WorkViewModel) {
                    UiHelper.showToastCenter(
                        arg as Context,
                        1,
                        UiHelper.toLocalVariant("handwriting_off"),
                    )
                }
            }


            8 -> {
                (target as LanrotiaSettingsActivity).viewModel.workFlags.value.forEach {
                    // Sets both flags (search, jizi) of every work to true, then closes the menu.
                    it.value[0].value = true
                    it.value[1].value = true
                }
                (arg as MutableState<Boolean>).value = false
            }

            14 -> UiHelper.openAppMarket(target as Context, (arg as AppRecommendItem).pkg)
            // The text state's value is read at click time and passed to the string callback.
            15 -> (target as (String) -> Unit).invoke((arg as MutableState<String>).value)
            16 -> {
                val single = arg as LanrotiaSingle
                // Reloads every single that shares the image and opens the copy whose id matches,
                // so the activity also gets the whole sibling list; if none matches, nothing
                // opens.
                val singles = WorkRepository.instance.getSinglesByImageId(single.imageId)
                singles.firstOrNull { it.id == single.id }?.let {
                    (target as Context).openSingleActivity(it, singles)
                }
            }

            17 -> LanrotiaContentHost.openWorkIntroActivity(target as Context, arg as LanrotiaWork)
            // The target value becomes the new state value, so the chosen mode takes effect for
            // readers of that state.
            20 -> (arg as MutableState<SelectionMode>).value = target as SelectionMode
            22 -> {
                val context = target as Context
                val intent = android.content.Intent(context, FindbackActivity::class.java)
                // The phone number currently held by the view model goes to the recovery screen
                // under the key Phone.
                intent.putExtra("Phone", (arg as PhoneViewModel).phone.value)
                context.startActivity(intent)
            }

            23 -> (arg as MutableState<AuthRegion>).value = target as AuthRegion
            else -> (target as (HistoryLog) -> Unit).invoke(arg as HistoryLog)
        }
    }
}

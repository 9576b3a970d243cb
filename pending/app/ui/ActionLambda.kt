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
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity
import com.galterel.shufa.ui.dashboard.CollectionActivity
import com.galterel.shufa.ui.dashboard.UserActivity
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.util.AppRecommendItem
import com.galterel.shufa.verify.FindbackActivity
import com.galterel.shufa.verify.PhoneViewModel

import app.account.AppSettings
import app.account.AuthRegion
import app.account.EventKey
import app.account.WorkRepository
import app.account.isFree
import app.account.workOfSingle
import app.dashboard.DashboardItem
import app.dashboard.RecommendApp
import app.calligraphy.UiHelper
import app.ui.compose.DrawerToggleCoroutine
import app.garranex.CharCandidateSet
import app.garranex.SelectionMode
import app.lanrotia.compose.LanrotiaContentHost
import lanrotia.LanrotiaOrderPrefs
import app.lanrotia.compose.readToggle
import app.ui.home.SearchResultView
import app.helpers.CoroutineLauncher
import app.ui.compose.localized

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

    /**
     * Kind 19 is handled before the dispatcher because it is the only kind whose result is used;
     * the index comes from the live int state, so an out-of-range value throws here.
     */
    override fun invoke(): Any? {
        if (kind == 19) {
            val index = (arg as MutableIntState).intValue
            return (target as List<CharCandidateSet>)[index]
        }
        perform()
        return Unit
    }

    /**
     * Each kind fixes the runtime types of target and arg; a mismatched pairing fails with
     * ClassCastException at the first cast. Kinds 19, 21 and any unlisted number fall through to
     * the history-log branch.
     */
    private fun perform() {
        when (kind) {
            // Runs on Main because drawer open and close animations must be driven from the UI
            // thread.
            1 -> CoroutineLauncher.launch(
                target as CoroutineScope,
                Dispatchers.Main,
                null,
                DrawerToggleCoroutine(arg as DrawerState, null),
                2,
            )

            2 -> {
                val pdf = target as PdfActivity
                // Opens the article URL in an external viewer, then hides the dialog whose flag is
                // passed as arg.
                val uri = Uri.parse(pdf.article.url)
                pdf.startActivity(Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = uri
                })
                (arg as MutableState<Boolean>).value = false
            }


            // Toggles the handwriting panel and announces its new state.
            5 -> {
                (target as SingleActivity).viewModel.clearStrokes()
                // Visibility 0 is View.VISIBLE, so a visible panel is hidden and a hidden or gone
                // panel is shown.
                UiHelper.setVisible(
                    (target as SingleActivity).binding.drawPanel,
                    (target as SingleActivity).binding.drawPanel.visibility != 0,
                )
                // Read after the change, so the message describes the new state.
                val message = if ((target as SingleActivity).binding.drawPanel.visibility == 0) "handwriting_on" else "handwriting_off"
                UiHelper.showToastCenter(arg as Context, 1, UiHelper.toLocalVariant(message))
            }

            6 -> {
                val single = target as LanrotiaSingle
                // Free singles open through the view model's opener; others go to WorkActivity
                // with explicit extras.
                if (isFree(single)) {
                    (arg as SingleActivity).viewModel.workOpener.open((arg as SingleActivity), workOfSingle(single))
                } else {
                    val intent = Intent(arg as SingleActivity, WorkActivity::class.java).apply {
                        // workIndex is null when the image row is missing, and the extra is then
                        // stored as null.
                        putExtra(
                            "workIndex",
                            (WorkRepository.instance.database() as LanrotiaDatabase).lanrotiaDao()
                                .getImageById(single.imageId)?.index,
                        )
                        putExtra("workId", workOfSingle(single).id)
                        putExtra("singleId", single.id)
                    }
                    (arg as SingleActivity).startActivity(intent)
                }
            }

            7 -> {
                (target as BaseDrawViewModel).callback()
                // Work screens get no toast; every other drawing view model announces that
                // handwriting is off.
                if (target as BaseDrawViewModel !is WorkViewModel) {
                    UiHelper.showToastCenter(
                        arg as Context,
                        1,
                        UiHelper.toLocalVariant("handwriting_off"),
                    )
                }
            }


            8 -> {
                (target as LanrotiaSettingsActivity).getViewModel().workStates.value.forEach {
                    // Sets both flags of every work state to true, then closes the dialog.
                    it.value[0].value = true
                    it.value[1].value = true
                }
                (arg as MutableState<Boolean>).value = false
            }

            9 -> {
                val item = target as CollectionItem
                // Ordinal 0 opens the work image, ordinal 1 opens the single with a one-item list;
                // a failed conversion or another type does nothing.
                when (item.type.ordinal) {
                    0 -> item.toImage()?.let {
                        LanrotiaContentHost.openWorkActivity(arg as CollectionActivity, it)
                    }

                    1 -> item.toSingle()?.let { single ->
                        val singles = listOf(single)
                        SearchResultView.openSingleActivity(arg as CollectionActivity, single, singles)
                    }

                    else -> Unit
                }
            }

            13 -> {
                val userId = arg as String
                val clipboardManager: ClipboardManager =
                    (target as UserActivity).getSystemService("clipboard") as ClipboardManager
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(
                        "user_id",
                        userId,
                    )
                )
                (target as UserActivity).showMessage(
                    localized(
                        "登录手机号已经复制到剪贴板！",
                        "登錄手機號已經複製到剪貼板！"
                    )
                )
            }

            14 -> UiHelper.openAppMarket(target as Context, (arg as RecommendApp).packageName)
            15 -> (target as (String) -> Unit).invoke((arg as MutableState<String>).value)
            16 -> {
                val single = arg as LanrotiaSingle
                val singles = WorkRepository.instance.getSinglesByImageId(single.imageId)
                // Looks the single up in the fresh list so the opened screen gets the item
                // instance that belongs to that list; if it is no longer present nothing opens.
                singles.firstOrNull { it.id == single.id }?.let {
                    SearchResultView.openSingleActivity((target as Context), it, singles)
                }
            }

            17 -> LanrotiaContentHost.openWorkIntroActivity(target as Context, arg as LanrotiaWork)
            // The context supplier is called only when the event is tracked.
            18 -> (target as HomeViewModel).eventTracker.track((arg as () -> Context).invoke(), EventKey.SearchFilterCount.key())
            20 -> (arg as MutableState<SelectionMode>).value = target as SelectionMode
            22 -> {
                val context = target as Context
                // Passes the phone number currently entered so the recovery screen starts with it.
                val intent = android.content.Intent(context, FindbackActivity::class.java)
                intent.putExtra("Phone", (arg as PhoneViewModel).phone.value)
                context.startActivity(intent)
            }

            23 -> (arg as MutableState<AuthRegion>).value = target as AuthRegion
            else -> (target as (HistoryLog) -> Unit).invoke(arg as HistoryLog)
        }
    }
}

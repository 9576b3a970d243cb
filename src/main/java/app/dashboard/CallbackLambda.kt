package app.dashboard

import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.compose.ui.unit.dp
import app.account.AccountState
import app.account.AppSettings
import app.account.HistoryLogStore
import app.calligraphy.lightHorizontalDivider
import app.lanrotia.compose.verticalSpacer
import app.ui2.DialogState
import com.galterel.shufa.data.HistoryLogDatabase
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.dashboard.AboutActivity
import com.galterel.shufa.ui.dashboard.HtmlActivity
import com.galterel.shufa.ui.dashboard.PrivacyActivity
import com.galterel.shufa.ui.dashboard.SettingsActivity
import com.galterel.shufa.ui.dashboard.UserActivity
import com.galterel.shufa.ui.dashboard.VipViewModel
import com.galterel.shufa.util.AppRecommendItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The dashboard screens' kinds of app.ui.CallbackLambda, moved here as they were written (that
 * dispatcher reaches every screen of the app): 3 and 7 take the app's local broadcasts for the
 * about and settings screens, 4 and 5 withdraw the privacy consent, 6 fills the recommendations,
 * 18 clears a page's history, 8 deletes the user's account, 9 lists
 * the VIP packages.
 */
class CallbackLambda(
    val target: Any?,
    val type: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (type) {
        6 -> invoke(p1 as LazyListScope)
        7 -> invoke(p1 as String)
        5 -> (p1 as DialogState).let { dialogState ->
            dialogState.dismiss()
            // Withdrawing consent clears the flag, broadcasts TERMINATE so the receivers listed
            // below can finish their activities, and then finishes this one.
            AppSettings.agreePrivacyTerms = false
            val activity = target as PrivacyActivity
            LocalBroadcastManager.getInstance(activity).sendBroadcast(
                Intent("com.example.shufa.TERMINATE")
            )
            activity.finish()
        }

        3 -> invoke(p1 as String)

        4 -> (p1 as DialogState).let { dialogState ->
            dialogState.dismiss()
            AppSettings.agreePrivacyTerms = false
            val activity = target as HtmlActivity
            LocalBroadcastManager.getInstance(activity).sendBroadcast(
                Intent("com.example.shufa.TERMINATE")
            )
            activity.finish()
        }

        8 -> (p1 as DialogState).let {
            val activity = target as UserActivity
            activity.lifecycleScope.launch(
                Dispatchers.IO,
                block = { UserActivityLoader(activity).load() }
            )
            Unit
        }

        9 -> (p1 as LazyListScope).let { scope ->
            // Fails with NullPointerException if userState has not been loaded yet.
            val packageList = AccountState.userState.value!!
            val vipViewModel = target as VipViewModel
            scope.items(
                count = packageList.size,
                itemContent = { index -> with(VipPackageItems(packageList, vipViewModel)) { invoke(index) } }
            )
        }

        18 -> (p1 as DialogState).let {
            val source = (target as BaseViewModel).getHistorySource()
            (HistoryLogStore.database as HistoryLogDatabase).historyLogDao.deleteByPage(source.toString())
            HistoryLogStore.pageLogsState(source).value = emptyList()
        }
        }
    }

    operator fun invoke(action: String) {
        when (type) {
            7 -> (target as SettingsActivity).finish()
            3 -> if (action == "com.example.shufa.TERMINATE") (target as AboutActivity).finish()
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(scope: LazyListScope) {
                // The header item is always added. Recommendation rows are added only once the
                // state holds a non-null list.
                scope.item(
                    content = { lightHorizontalDivider(); verticalSpacer(5.dp) }
                )
                val listState = target as State<List<AppRecommendItem>?>
                val list = listState.value
                if (list != null) {
                    for ((index, item) in list.withIndex()) {
                        scope.item(
                            content = RecommendItemContent(
                                item,
                                index,
                                listState
                            )
                        )
                    }
                }
    }
}

/*
 * Runs many small callbacks through one Function1 object, choosing the behaviour by the integer
 * type and casting the captured target and the argument to match that case. Cases cover navigation
 * options, back handling, state writes, dialog actions, layout and inspector data, self-safe map
 * and collection text, substrings, coroutine resumption, request cancellation and launching an
 * offset loop. String and LazyListScope arguments go to the overloads below. A type and argument
 * that don't match their case fail at the cast with ClassCastException.
 */
package app.ui

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.InspectorInfo
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.account.AccountState
import app.account.AppSettings
import app.account.HistoryLogStore
import app.lanrotia.compose.ColorState
import app.lanrotia.compose.FullscreenState
import app.dashboard.ComposeLambdaSetB
import app.dashboard.RecommendItemContent
import app.ui2.DialogState
import app.view.TabPosition2
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.data.HistoryLogDatabase
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.article.PdfActivity
import com.galterel.shufa.ui.lanrotia.AllSingleActivity
import com.galterel.shufa.ui.dashboard.AboutActivity
import com.galterel.shufa.ui.dashboard.HtmlActivity
import com.galterel.shufa.ui.dashboard.PrivacyActivity
import com.galterel.shufa.ui.dashboard.SettingsActivity
import com.galterel.shufa.ui.dashboard.UserActivity
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.JiziActivity
import com.galterel.shufa.ui.tool.PuzzleActivity
import com.galterel.shufa.util.AppRecommendItem
import com.galterel.shufa.verify.PhoneVerifyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import v4.OffsetLoop
import v4.OffsetOwner

class CallbackLambda(
    val target: Any?,
    val type: Int
) : Function1<Any?, Any?> {
    /**
     * Each branch's last expression becomes the return value, so most branches return Unit, type
     * 10 returns true, and types 20 to 24 return computed values.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (type) {
        // Pops back to the graph's own id, saving the popped destinations' state. It relaunches
        // single-top so no duplicate copy is created, and restores any saved state, so each tab
        // keeps its back stack between switches.
        0 -> (p1 as NavOptionsBuilder).let { options ->
            options.popUpTo(
                id = (target as NavController).graph.id,
                popUpToBuilder = { saveState = true }
            )
            options.launchSingleTop = true
            options.restoreState = true
        }

        // Notifies the view model first, then disables this callback before re-dispatching; left
        // enabled, the dispatcher would hand the same press back to this callback in a loop
        // instead of passing it on.
        11 -> (p1 as OnBackPressedCallback).let { callback ->
            val activity = target as JiziActivity
            activity.viewModel.onBack()
            callback.isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
        }

        2 -> (p1 as Number).let {
            val activity = target as AllSingleActivity
            // Number is narrowed with toInt, so a Long or Double argument is truncated.
            activity.viewModel.selectedIndex.intValue = it.toInt()
        }


        14 -> {
            (target as ColorState).state.value = p1 as Color
            Unit
        }
        13 -> (p1 as DialogState).let {
            (target as PuzzleActivity).onConfirm()
        }

        // Dismisses the dialog first; a null dispatcher skips the back press but still dismisses.
        15 -> (p1 as DialogState).let { dialogState ->
            dialogState.dismiss()
            (target as OnBackPressedDispatcher?)?.onBackPressed()
            Unit
        }

        17 -> (p1 as LayoutCoordinates).let { coordinates ->
            val state = target as MutableIntState
            // Stores the measured width in pixels, updated on every layout pass that invokes this
            // callback.
            state.intValue = coordinates.size.width
        }

        16 -> invoke(p1 as String)
        19 -> (p1 as InspectorInfo).let { info ->
            info.name = "tabIndicatorOffset"
            info.value = target as TabPosition2
        }

        // Formats one entry as "key=value"; identity checks replace a key or value that is the map
        // itself with "(this Map)", so a map holding itself can't recurse endlessly, and a null
        // prints as "null".
        21 -> (p1 as Map.Entry<*, *>).let { (k, v) -> (if (k === target) "(this Map)" else k.toString()) + "=" + (if (v === target) "(this Map)" else v.toString()) }

        // The same identity guard for collection elements: an element that is the collection
        // itself prints "(this Collection)".
        20 -> p1.let { if (p1 === target) "(this Collection)" else p1.toString() } as Any?
        23 -> (target as kotlin.text.MatchGroupCollection).get((p1 as Number).toInt())
        22 -> (target as Function0<*>).invoke()
        12 -> (p1 as DialogState).let {
            val topic = target as HistoryLog
            // Copies the current page list, removes the entry by equality (first match only),
            // deletes its row, then writes the new list back so the state holds a new list instead
            // of being mutated in place.
            val currentValue = HistoryLogStore.pageLogsState(
                topic.page
            ).value
            val updatedList = ArrayList(currentValue)
            if (updatedList.contains(topic)) {
                updatedList.remove(topic)
            }
            (HistoryLogStore.database as HistoryLogDatabase).historyLogDao().delete(topic)
            HistoryLogStore.pageLogsState(topic.page).value = updatedList
        }

        // The range's end is inclusive: 1..3 on "abcdef" gives "bcd".
        24 -> (target as CharSequence).substring(p1 as IntRange)


        // Sets the flag true only for Open and returns true for every value, so the drawer change
        // itself is never refused.
        10 -> (p1 as DrawerValue).let {
            (target as HomeViewModel).drawerOpen.value = it == DrawerValue.Open
            true
        }

        9 -> invoke(p1 as LazyListScope)
        25 -> (target as kotlinx.coroutines.CancellableContinuation<Unit>).resumeWith(Result.success(Unit))

        // Cancels the call whether the throwable is null or not.
        26 -> (p1 as Throwable?).let {
            (target as retrofit2.Call<*>).cancel()
            Unit
        }

        else -> (p1 as Offset).let {
            // Launches OffsetLoop with the offset and returns at once without waiting for the
            // coroutine.
            val owner = target as OffsetOwner
            owner.coroutineScope.launch(
                block = OffsetLoop(owner, it)
            )
            Unit
        }
    }

    /**
     * Type 7 finishes the settings screen whatever the action is; any other type finishes the
     * verify screen only when the action matches that exact string.
     */
    operator fun invoke(action: String) {
        when (type) {
            7 -> (target as SettingsActivity).finish()
            else -> if (action == "com.example.shufa.TERMINATE") (target as PhoneVerifyActivity).finish()
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(scope: LazyListScope) {
        when (type) {

        }
    }
}

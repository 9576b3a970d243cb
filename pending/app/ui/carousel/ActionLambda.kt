/*
 * Runs one of several UI callbacks, picked by `kind`, as a single function object taking one
 * argument. `target` and `payload` are cast to whatever types the chosen case expects, and `p1` is
 * the value passed in by the caller; a kind paired with objects of other types fails with
 * ClassCastException. Several cases write into view-model state that other screens observe, such
 * as saved list positions, dialog flags and the flagged-candidate summary.
 */
package app.ui.carousel

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account.UserSession
import app.lanrotia.compose.toDisplayName
import app.dashboard.LanrotiaWorkItem
import app.dashboard.ComposeLambdaSetG
import app.dashboard.LanguageItem
import app.image.SuccessState
import app.garranex.CharCandidateSet
import app.garranex.ThemeMode
import app.ui2.DialogState
import app.ui.common.FilterOptions
import app.ui.common.FilterState
import app.ui.common.FilterType
import app.ui.compose.MenuContent
import app.ui.home.FilterItemContent
import app.ui.home.SearchResultView
import app.util.HandlerHolder
import app.util.ViewRefHolder
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity
import com.galterel.shufa.ui.dashboard.FeedbackActivity
import com.galterel.shufa.ui.dashboard.UserActivity
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionLambda(val kind: Int, val target: Any, val payload: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The caller passes the fling velocity as any Number; it is converted to Float
                // before the coroutine is launched on the target scope.
                val velocity = (p1 as Number).toFloat()
                val animatable = payload as Animatable<Float, AnimationVector1D>
                (target as CoroutineScope).launch { snapAnimation(animatable, velocity) }
            }
            // The whole list comes from the view model's current loading state, which must hold a
            // list of singles at this point or the cast fails.
            3 -> SearchResultView.openSingleActivity(context = target as Context, single = p1 as LanrotiaSingle, targetList = (payload as AllSingleViewModel).loadingState.value as List<LanrotiaSingle>)
            5 -> {
                val model = target as LanrotiaViewModel
                val section = toDisplayName((payload as Map.Entry<*, *>).key)
                // Positions are keyed by the settings value followed by the section name and
                // stored one-based, so a reported index of 2 is saved as 3.
                model.selectionStates["${model.settings.value}$section"] = (p1 as Number).toInt() + 1
            }
            // The loading flag is cleared only once the sheet has become hidden.
            6 -> if (!(target as SheetState).isVisible) {
                (payload as BaseViewModel).isLoading.value = false
            }
            8 -> (target as FeedbackActivity).sendFeedback(payload.toString())
            10 -> (target as UserActivity).submitText((payload as MutableState<*>).value as String)
            11 -> (target as FilterState).toggle(FilterType.Structure, payload as String)
            12 -> {
                val list = FilterOptions.con.entries.toList()
                val filter = target as FilterState
                val state = payload as State<*>
                (p1 as LazyListScope).items(list.size) { index -> FilterItemContent(list, filter, state, index) }
            }
            13 -> {
                val context = target as Context
                val model = payload as HomeViewModel
                val singles = ArrayList<LanrotiaSingle>()
                // The `!!` throws if the section map is still null; sections are flattened in the
                // map's iteration order into one list to open from.
                for (section in (model.sectionSingles.value!! as Map<*, *>).values) {
                    singles.addAll((section as List<LanrotiaSingle>).map { it })
                }
                SearchResultView.openSingleActivity(context, p1 as LanrotiaSingle, singles)
            }
            14 -> {
                val model = target as HomeViewModel
                val section = (payload as Map.Entry<*, *>).key!!.toString()
                // The key joins group type, section and style filter; a null filter still adds the
                // text "null" through the template. The position is stored one-based.
                model.sectionPositions["${model.groupType.value}$section${model.styleFilter.value?.toString()}"] = (p1 as Number).toInt() + 1
            }
            15 -> {
                val model = target as HomeViewModel
                model.selectedSingle = p1 as LanrotiaSingle
                model.singleList = payload as List<LanrotiaSingle>
                // The selected single and its list are set before the flag, so anything reacting
                // to the dialog flag already sees them.
                model.showSingleDialog.value = true
            }
            16 -> if (p1 is SuccessState) {
                val activity = target as JiziActivity
                val candidate = payload as CharCandidateSet
                var allFlagged = true
                // The current candidate is marked before the loop, so it counts as flagged if it
                // is in the list.
                candidate.isFlagged = true
                val model = activity.viewModel
                // Every candidate is checked; the flag only turns false
                for (item in model.candidates.value as Iterable<CharCandidateSet>) {
                    if (!item.isFlagged) {
                        allFlagged = false
                    }
                }
                // An empty candidate list leaves this true.
                model.allFlagged.value = allFlagged
            }
            17 -> if (!(target as SheetState).isVisible) {
                (payload as JiziActivity).viewModel.showBottomSheet.value = false
            }
            18 -> {
                val index = (p1 as Number).toInt()
                (target as MutableState<Int>).value = index
                // The index is shown in the UI state first and then saved for the theme mode.
                ThemeMode.saveSelection(payload as ThemeMode, index)
            }
            // Cancels the pending runnable on the holder's handler.
            21 -> (target as HandlerHolder).handler.removeCallbacks(payload as Runnable)
            else -> (target as ViewRefHolder).refresh(payload)
        }
        // Every case ends here, so the result is always Unit.
        return Unit
    }
}

/*
 * Holds the state of the singles list: the loaded singles, their grouping into titled sections,
 * which sections are folded, and the preview selection. regroup(type) rebuilds the groups from
 * singles for the chosen order and saves that order in AppSettings. regroup(group, listState)
 * turns a group title into a list position and scrolls there. groups is replaced as a whole, so
 * Compose readers see each new grouping at once.
 */
package com.galterel.shufa.ui.lanrotia

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.account.AppSettings
import app.account.UserSession
import app.lanrotia.compose.SingleRecord
import app.calligraphy.toChar
import app.helpers.LocaleText.localized
import app.ui.home.FilterOptions
import works.WorkLookup
import app.locale.repeatedGroupTitle
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseDrawViewModel
import com.galterel.shufa.model.ChineseVersion

class AllSingleViewModel : BaseDrawViewModel() {

    val loadingState = mutableStateOf(emptyList<LanrotiaSingle>())
    val emptySingle = mutableStateOf(
        LanrotiaSingle.EMPTY_SINGLE)
    val status = mutableStateOf(
        UserSession.isVipFlag)
    /**
     * Keys are the order type followed by the group title. regroup(group, listState) reads Int
     * values from it as the number of list items a group takes.
     */
    val loadedMap = HashMap<String, Any>()
    /**
     * Overwritten in AllSingleActivity.onCreate with the work named in the intent.
     */
    var work: LanrotiaWork = WorkLookup.getWorkLazy().value
    /**
     * regroup(type) only reads this list, so it must be filled before regrouping.
     */
    val singles = ArrayList<LanrotiaSingle>()
    /**
     * The saved name must match a SingleRecord constant, because valueOf throws otherwise.
     */
    val orderType = mutableStateOf(SingleRecord.valueOf(
        AppSettings.getString("lastAllSingleOrderType", SingleRecord.Default.name)!!))
    val groups = mutableStateOf(
        LinkedHashMap<String, List<LanrotiaSingle>>())
    /**
     * Rebuilt on every regroup, with one entry per group title, and every group starts unfolded.
     */
    val collapsedStates = HashMap<String, MutableState<Boolean>>()

    override fun getHistorySource() = HistorySource.Dict

    /** Changes the list behind the key of the singles list, so it is built anew. */
    val listKey = mutableStateOf(0)

    /** The order chosen in the sort menu. */
    fun select(type: SingleRecord) = regroup(type)

    /** Opens the preview of a single among the singles shown with it. */
    fun showSingle(single: LanrotiaSingle, list: List<LanrotiaSingle>) {
        loadingState.value = list
        emptySingle.value = single
        isActive.value = true
    }

    /**
     * The quick jump: scrolls the list so [group]'s header is at its top, past the list items of the
     * groups ahead of it (as loadedMap counts them; a folded group keeps only its header).
     */
    fun regroup(group: String, listState: LazyListState) {
        // Example: with groups A, B and C, where A is folded and B counts 5 in loadedMap, jumping
        // to C gives 1 + 5 = 6. A group with no count adds 2, and an unknown title sums every
        // group.
        val index = groups.value.keys.takeWhile { it != group }
            .sumOf { if (collapsedStates[it]?.value == true) 1 else loadedMap["${orderType.value}$it"] as? Int ?: 2 }
        viewModelScope.launch { listState.scrollToItem(index) }
    }

    fun regroup(type: SingleRecord) {
        orderType.value = type
        AppSettings.putString("lastAllSingleOrderType", type.toString())
        val result = LinkedHashMap<String, List<LanrotiaSingle>>()
        // Old fold flags are dropped here and recreated for the new titles at the end.
        collapsedStates.clear()
        // Repeat singles get one group of their own in the Type and Radical orders, while Default
        // ignores this split and uses every single.
        val repeats = singles.filter { it.repeat }
        val singlesList = singles.filter { !it.repeat }
        when (type) {
            SingleRecord.Default -> {
                val list = singles.map { it.imageId }
                val numberList = list.distinct()
                // Pages follow the first appearance of each imageId. For example, imageIds 7, 7, 3
                // give page 1 with two singles and page 2 with one.
                for ((group, imageId) in numberList.withIndex()) {
                    val key = "第" + toChar(group + 1) + localized("页", "頁")
                    val value =
                        singles.filter { it.imageId == imageId }
                    result[key] = value
                }
            }
            SingleRecord.Type -> {
                val types = FilterOptions.getStructure().values
                for (entry in types) {
                    // The first element of each structure entry is the value matched against
                    // single.structure.
                    val type = entry[0]
                    val filtered =
                        singlesList.filter { it.structure == type }
                    if (filtered.isNotEmpty()) {
                        // In Traditional mode the title is the traditional form when FilterOptions
                        // has one, and the original otherwise.
                        val key = if (AppSettings.getChineseVersion() ==
                            ChineseVersion.Traditional) {
                            FilterOptions.getTraditional()[type] ?: type } else type
                        result[key] = filtered
                    }
                }
                // The repeated group is added last, so it ends the list. Singles whose structure
                // matches no entry appear in no group.
                if (repeats.isNotEmpty()) result[repeatedGroupTitle()] = repeats
            }
            SingleRecord.Radical -> {
                // Radicals are taken in FilterOptions order, and each radical with matches becomes
                // its own group.
                val radicals = FilterOptions.getRadical()
                for (entry in radicals) {
                    for (radical in entry.value) {
                        val filtered =
                            singlesList.filter { it.radical == radical }
                        if (filtered.isNotEmpty()) {
                            result[radical] = filtered
                        }
                    }
                }
                if (repeats.isNotEmpty()) result[repeatedGroupTitle()] = repeats
            }
        }
        // Fold flags are made only now, from the final titles, so every group has one before the
        // new map is published.
        val keys = result.keys
        for (key in keys) collapsedStates[key] = mutableStateOf(false)
        groups.value = result
    }
}

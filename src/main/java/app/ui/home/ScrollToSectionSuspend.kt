/*
 * Scrolls a lazy list to the first item of a chosen section, but only when the section index or a
 * selection flag has changed since the last run. The target position is the sum of the item counts
 * of every label listed before the section, using cached counts where allowed. At the end of each
 * run, the current flag and index are written back into selectedState and lastIndexState, and
 * those stored values are what the next run compares against. ListScrollEffect is the public entry
 * point.
 */
package app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galterel.shufa.ui.home.HomeViewModel
import app.calligraphy.CjkUtil
import kotlin.math.max

private class ScrollToSectionSuspend(
    val listState: LazyListState,
    val viewModel: HomeViewModel,
    val sectionIndexState: MutableIntState,
    val selectedState: MutableState<Boolean>,
    val flagState: MutableState<Boolean>,
    val lastIndexState: MutableIntState,
    val sectionsState: State<List<String>>,
) {
    suspend fun run() {
        // A negative index means there is nothing to scroll to.
        if (sectionIndexState.intValue >= 0 &&
            (selectedState.value != SelectionHelper.flagValue(flagState) ||
                lastIndexState.intValue != sectionIndexState.intValue)
        ) {
            // Index 0 is lifted to 1, in line with the loop below, which skips labels[0]. For
            // example, both 0 and 1 target sectionsState[1].
            val index = max(sectionIndexState.intValue, 1)
            // If the index is out of range, no scroll happens, but the state below is still
            // recorded.
            if (index <= sectionsState.value.lastIndex) {
                val sectionLabel = sectionsState.value[index]
                var item = 0
                val allItems = viewModel.labels.value
                val size = allItems.size
                // With fewer than two labels, the offset stays at 0. If the target label is never
                // found, every label after the first is counted.
                if (size >= 2) {
                    // Add up the list items of every section above the target; a section counts
                    // its cached item count, or 2 when it is marked in collapsedStates or not cached
                    for (label in allItems.subList(1, size)) {
                        if (sectionLabel == label) {
                            break
                        }
                        // The cache key joins the group mode, only the CJK characters of the
                        // label, and the selected font, so one label has a separate count for each
                        // mode and font.
                        val keyBuilder = StringBuilder()
                        keyBuilder.append(viewModel.groupModeState.value)
                        val key = label.filter { CjkUtil.isCjk(it) }
                        keyBuilder.append(key)
                        keyBuilder.append(viewModel.selectedFont.value)
                        val cacheKey = keyBuilder.toString()
                        val collapsed = viewModel.collapsedStates[label]
                        // Example: labels A, B and C come before the target, A is cached at 5, B
                        // is collapsed and C is not cached. That gives 5 + 2 + 2 = 9, so the list
                        // scrolls to item 9.
                        val count = if (collapsed?.value != true && viewModel.resultCache.containsKey(cacheKey)) {
                            // The cached value must be an Int.
                            viewModel.resultCache[cacheKey]!! as Int
                        } else {
                            2
                        }
                        item += count
                    }
                }
                listState.scrollToItem(item, 0)
            }
        }
        // This is recorded on every run, even when no scroll happened, so a repeat call with
        // unchanged values does nothing.
        selectedState.value = SelectionHelper.flagValue(flagState)
        lastIndexState.intValue = sectionIndexState.intValue
    }
}

/** 选中的标志 */
private object SelectionHelper {
    fun flagValue(flagState: MutableState<Boolean>) = flagState.value
}

/**
 * The arguments map in order: currentBookIndex to the section index, isInitialized to
 * selectedState, stopScrolling to the flag, activePosition to the last index, and
 * currentFilterList to the section labels.
 */
suspend fun ListScrollEffect(
    listState: LazyListState,
    viewModel: HomeViewModel,
    currentBookIndex: MutableIntState,
    isInitialized: MutableState<Boolean>,
    stopScrolling: MutableState<Boolean>,
    activePosition: MutableIntState,
    currentFilterList: State<List<String>>,
) = ScrollToSectionSuspend(listState, viewModel, currentBookIndex, isInitialized, stopScrolling, activePosition, currentFilterList).run()

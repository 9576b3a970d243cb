/*
 * Suspend lambda that scrolls a LazyListState to the first item of page pageIndex. It finds that
 * item by summing the sizes of the earlier pageMap entries in iteration order.
 */
package app.garranex

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.galterel.shufa.ui.tool.JiziActivity

/**
 * 滚动到当前分组起始位置的 lambda 表达式
 * 找不到对应分组时滚动到第 0 项
 */
val scrollToGroupAction: suspend (pageIndex: Int, listState: LazyListState, groupsState: State<CharCandidateSet>) -> Unit = { pageIndex, listState, groupsState ->
    val pageMap = JiziActivity.getCandidateValue(groupsState).pageMap.value
    val index = run {
        var offset = 0
        // Sizes 3, 5, 2 with pageIndex 2 give offset 8. A null map or an out-of-range index falls
        // through to 0.
        pageMap?.entries?.forEachIndexed { i, (_, value) ->
            if (pageIndex == i) return@run offset
            offset += value.size
        }
        0
    }
    listState.scrollToItem(index)
}

/*
 * Fills the history LazyRow with one item per log entry, each given a handler that forwards that
 * entry's text to onSelect.
 */
package app.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.galterel.shufa.data.HistoryLog

/**
 * HistoryBar 中 LazyRow 的内容，为历史列表的每一项生成条目
 * [results] 历史列表
 * [onSelect] 条目的回调
 */
class ResultRowContent(
    val results: List<HistoryLog>,
    val onSelect: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // items(size) supplies each index, and the built item is then invoked with the item scope
        // and that index.
        scope.items(results.size) { HistoryLogItem(results, results) { onSelect(it.text) }(this, it) }
    }
}

package app.ui.home

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.MutableLiveData
import app.drawable2.DataSupplier

/**
 * 字典筛选的选中项：每页一个列表，未选时为 null。
 */
class FilterState {
    val selections: Map<FilterType, MutableLiveData<List<String>?>> =
        FilterType.entries.associateWith { MutableLiveData<List<String>?>() }

    val radicals get() = liveData(FilterType.Radical)
    val strokes get() = liveData(FilterType.Stroke)
    val structures get() = liveData(FilterType.Structure)

    // 笔画页当前分页
    val strokeTabIndex = mutableIntStateOf(0)

    fun liveData(type: FilterType) = selections[type]!!

    fun hasFilter() = selections.values.any { !it.value.isNullOrEmpty() }

    /** 选中或取消一项 */
    fun toggle(type: FilterType, item: String) {
        val list = liveData(type).value.orEmpty()
        liveData(type).value = (if (item in list) list - item else list + item).ifEmpty { null }
    }

    /** 记入历史的筛选文字，如 "部首: 口,氵;"，可由 queryRegex 读回 */
    fun buildQuery() = selections.entries.filter { !it.value.value.isNullOrEmpty() }
        .joinToString("") { "${it.key.label}: ${it.value.value!!.joinToString(",")};" }

    companion object {
        val queryRegex = lazy { DataSupplier.regexPattern() as Regex }
    }
}

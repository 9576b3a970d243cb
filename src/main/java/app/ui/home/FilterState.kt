package app.ui.home

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.MutableLiveData
import app.drawable2.DataSupplier

/**
 * 字典筛选的选中项：每页一个列表，未选时为 null（写入空列表也记作 null）。
 */
class FilterState {
    /** 一页的选中项；空列表记作 null，搜索据此区分"未设"与"已设" */
    class Selection : MutableLiveData<List<String>?>() {
        override fun setValue(value: List<String>?) = super.setValue(value?.ifEmpty { null })
    }

    val selections: Map<FilterType, Selection> = FilterType.entries.associateWith { Selection() }

    val radicals get() = liveData(FilterType.Radical)
    val strokes get() = liveData(FilterType.Stroke)
    val structures get() = liveData(FilterType.Structure)

    // 笔画页当前分页
    val strokeTabIndex = mutableIntStateOf(0)

    fun liveData(type: FilterType): MutableLiveData<List<String>?> = selections[type]!!

    fun hasFilter() = selections.values.any { !it.value.isNullOrEmpty() }

    /** 选中或取消一项 */
    fun toggle(type: FilterType, item: String) {
        val list = liveData(type).value.orEmpty()
        liveData(type).value = if (item in list) list - item else list + item
    }

    /** 搜索框里显示的筛选文字 */
    fun label() = buildQuery()

    /** 记入历史的筛选文字，如 "部首: 口,氵;"，可由 queryRegex 读回 */
    fun buildQuery() = selections.entries.filter { !it.value.value.isNullOrEmpty() }
        .joinToString("") { "${it.key.label}: ${it.value.value!!.joinToString(",")};" }

    // Other names the callers use for the members above.
    val savedLists get() = selections
    val availableStrokes get() = strokes
    val structureOptions get() = structures
    fun hasSelection() = hasFilter()
    fun select(type: FilterType, item: String) = toggle(type, item)
    fun update(type: FilterType, item: String) = toggle(type, item)
    fun setFilter(type: FilterType, item: String) = toggle(type, item)

    // 结构列表的勾选
    fun onCheckedChangeFor(item: String): (Boolean) -> Unit = { toggle(FilterType.Structure, item) }
    fun itemClickFor(item: String): () -> Unit = { toggle(FilterType.Structure, item) }

    companion object {
        val queryRegex = lazy { DataSupplier.regexPattern() as Regex }
    }
}

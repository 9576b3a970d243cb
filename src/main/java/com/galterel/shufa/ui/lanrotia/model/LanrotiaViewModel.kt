/*
 * Keeps the state for browsing and searching works: a map of works grouped by character, one
 * selection flag per key, search results, and the list and sort preferences. The map is built once
 * at construction and rebuilt by refreshWorksByCharacter. search validates the text, clears focus
 * and logs the query before starting LanrotiaSearchCoroutine on the IO dispatcher. selectWorks
 * opens a single work through onClickWork or shows several as results. onClickWork and
 * onClickWorkIntro are lateinit, so they must be assigned before any work is selected.
 */
package com.galterel.shufa.ui.lanrotia.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import app.theme.LazyThemeValue
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseViewModel
import app.lanrotia.compose.WorkStateMapBuilder
import app.lanrotia.compose.LanrotiaCategory
import lanrotia.LanrotiaOrderPrefs
import lanrotia.LanrotiaOrderType
import lanrotia.LanrotiaSearchCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.account.HistoryLogStore
import app.account.WorkRepository
import com.galterel.shufa.data.LanrotiaWork

class LanrotiaViewModel : BaseViewModel() {
    //点击作品时回调
    lateinit var onClickWork: (Any?) -> Unit

    /**
     * The default runs a WorkStateMapBuilder built with this model and 0 each time it is invoked.
     */
    var onClickSearch: () -> Unit = { WorkStateMapBuilder(this, 0)() }

    //点击作品简介时回调
    lateinit var onClickWorkIntro: (Any?) -> Unit

    override fun getHistorySource() = HistorySource.SearchLanrotia

    val selectedCharacter: MutableState<List<Any?>> = mutableStateOf(emptyList())
    val itemStates = HashMap<Any?, MutableState<Boolean>>()
    /**
     * A key missing from itemStates gets a fresh false state that is not put into the map, so two
     * such calls return separate states.
     */
    fun getItemState(item: Any?): MutableState<Boolean> = itemStates[item] ?: mutableStateOf(false)
    val isListMode = mutableStateOf(LanrotiaOrderPrefs.isListMode)
    val isSortMenuExpanded = mutableStateOf(false)
    val isLoading2 = mutableStateOf(false)
    //是否显示搜索结果数据
    val isResultsVisible = mutableStateOf(false)
    //搜索结果数据
    val searchResults: MutableState<List<Any?>> = mutableStateOf(emptyList())

    val isFirstLaunch = mutableStateOf(true)

    //字帖顺序设置
    val settings = mutableStateOf(LanrotiaOrderPrefs.loadOrderType())

    val worksByCharacter: MutableState<Map<Any, List<List<LanrotiaWork>>>> = mutableStateOf(emptyMap())
    val isSelectionMode = mutableStateOf(false)
    val selectedWorks: MutableState<Map<String, Any>> = mutableStateOf(emptyMap())
    val selectionStates = HashMap<Any?, Int>()

    @Suppress("UNCHECKED_CAST")
    val repository = lazy(LazyThemeValue.singleWorksByGroup as () -> LinkedHashMap<Any?, ArrayList<LanrotiaWork>>)

    /**
     * This is delegated with by, so the builder runs on first access and the result is then kept.
     */
    val searchRepository by lazy(WorkStateMapBuilder(this, 2))

    // The search bar's open flag; its field's focus is isSearchVisible.
    val expands = mutableStateOf(false)
    // The names the works tab reads these states by: the shelf and the list mode.
    val category = mutableStateOf(LanrotiaCategory.Shufa)
    val showCatalog get() = isListMode
    val currentCollection get() = searchResults
    @Suppress("UNCHECKED_CAST")
    val workItems get() = searchResults as MutableState<List<LanrotiaWork>>

    init {
        // It runs at construction, so worksByCharacter and itemStates are filled before any screen
        // reads them.
        refreshWorksByCharacter()
    }

    // 按当前顺序设置重建字帖映射，并重置每项的选中状态
    fun refreshWorksByCharacter() {
        // The map is rebuilt from the order type currently held in settings, so a sort change
        // takes effect only once this is called again.
        worksByCharacter.value = WorkRepository.getOrderedMap(settings.value, true)
        itemStates.clear()
        isSelectionMode.value = false
        // Each key gets its own false flag after clearing; three characters give three unselected
        // states.
        worksByCharacter.value.keys.forEach { itemStates[it] = mutableStateOf(false) }
    }

    companion object {
        /** The search under the name the search field's action calls it by. */
        @JvmStatic
        fun submitQuery(model: LanrotiaViewModel, focusManager: FocusManager, searchText: String, onResult: () -> Unit) =
            search(model, focusManager, searchText, onResult)

        @JvmStatic
        fun search(
            model: LanrotiaViewModel,
            focusManager: FocusManager,
            searchText: String,
            onResult: () -> Unit,
        ): Boolean {
            // The query sits in a shared holder, so the coroutine reads the same object that was
            // logged.
            val search = Ref.ObjectRef<String>()
            search.element = searchText
            // Invalid input returns false with no focus change, log or search. True means the
            // search was started, not that it has finished; onResult goes to the coroutine.
            return if (!model.validateChineseInput(searchText)) false else {
                focusManager.clearFocus(true)
                HistoryLogStore.saveLog(HistorySource.SearchLanrotia, search.element, null)
                // The job is launched in viewModelScope on the IO dispatcher, so clearing the view
                // model cancels it.
                model.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { LanrotiaSearchCoroutine(model, search, onResult).search() }
                )
                true
            }
        }
    }

    /** The works of one name: one opens at once, several are listed (selectWorks). */
    fun showWorkList(works: List<Any?>) = selectWorks(works)

    fun selectWorks(works: List<Any?>) {
        // Only a size of exactly 1 opens a work directly; an empty list shows empty results.
        when (works.size) {
            1 -> onClickWork(works.first())
            else -> {
                // Every element is cast to LanrotiaWork, so an element of another type throws.
                // Primaries 1, 3, 2 are listed as 3, 2, 1.
                searchResults.value = works.sortedWith(compareByDescending { (it as LanrotiaWork).primary })
                isResultsVisible.value = true
            }
        }
    }
}

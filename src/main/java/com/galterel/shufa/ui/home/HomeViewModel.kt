/*
 * Backs the home dictionary screen: it holds the Compose state and LiveData for the search box,
 * the stroke, structure and radical filters, the grouped results and the per-font count labels.
 * search(context) checks the input and launches LoadQueryCoroutine on the IO dispatcher.
 * search(text) collects matching singles per character, or through the filters, into charResults
 * and the list of fonts found, then calls updateResults. updateResults regroups them by the
 * current group mode and selected font, refreshes labels, countLabels, resultPager and
 * collapsedStates, and finally publishes resultsHolder on the main thread. The many alias members
 * return the same objects, so a write through any alias reaches the underlying state.
 */
package com.galterel.shufa.ui.home

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.calligraphy.CjkUtil
import app.ui.home.ACtion
import app.ui.home.HomeRefreshCoroutine
import app.ui.home.HomeViewModelAction
import app.ui.home.LoadQueryCoroutine
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseDrawViewModel
import app.dashboard.CharTables
import app.ui2.DialogState
import app.ui2.DictType
import app.search.SearchOrder as FilterKey
import app.ui.home.FilterState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.helpers.LocaleText as ChineseText
import sort.WorkOrder
import app.account.AppSettings
import app.account.CalligraphyStyle as BeitieFont
import store.BeitieIndex
import app.account.WorkRepository
import text.HanziUtil
import text.Strings

class HomeViewModel : BaseDrawViewModel() {
    override fun getHistorySource() = HistorySource.Dict

    // 笔画、结构、部首筛选条件
    val searchState = FilterState()

    // 按字或按部件匹配
    val matchMode = mutableStateOf(DictType.Char)

    val tabIndex = mutableIntStateOf(0)

    var sortOrder: List<Any> = emptyList()

    val selectedWork = mutableStateOf<Any?>(null)

    val selectedItem = mutableStateOf<Any?>(null)

    val messenger = DialogState()

    val resultCache = HashMap<Any, Any>()

    /**
     * Holds EMPTY_SINGLE until showSingle or the selectedSingle setter replaces it.
     */
    var currentSingle: LanrotiaSingle = LanrotiaSingle.EMPTY_SINGLE

    // 按字存放的搜索结果
    val charResults: LinkedHashMap<Char, List<LanrotiaSingle>> by lazy { LinkedHashMap() }

    // 分组后的搜索结果
    val resultsHolder: MutableLiveData<Map<Any?, List<LanrotiaSingle>>> by lazy { MutableLiveData() }

    // 分组标签及数量
    val labels = mutableStateOf<List<String>>(emptyList())

    // 各书体标签及数量
    val countLabels = mutableStateOf<Map<BeitieFont?, String>>(emptyMap())

    /**
     * Every run of updateResults resets this to -1.
     */
    val selectedIndex = mutableIntStateOf(-1)

    @JvmField val loading = mutableStateOf(false)

    val filterHistory = lazy { MutableLiveData<Any?>() }

    /**
     * resultsLiveData reads this Lazy's value during construction, so the LiveData exists from the
     * start, and availableStyles and resultsLiveData share one instance.
     */
    val liveDataSource = lazy { MutableLiveData<List<BeitieFont>>() }

    // 搜索结果中出现的书体
    val resultsLiveData: MutableLiveData<List<BeitieFont>> = liveDataSource.value

    // 选取的书体
    val selectedFont = mutableStateOf<BeitieFont?>(null)

    // 分组方式
    val groupMode = mutableStateOf(FilterKey.Default)

    /**
     * A read-only view of groupMode; updateResults reads the grouping through it.
     */
    val groupModeState: State<FilterKey> = groupMode

    // 各分组方式下出现过的分组键
    val resultPager = HashMap<FilterKey, ArrayList<Any?>>().apply {
        // Every FilterKey entry gets a list up front, so resultPager[mode1]!! in updateResults
        // always finds one.
        for (item in FilterKey.entries) put(item, ArrayList())
    }

    /**
     * The AppSettings key under which loadTodayIds and saveTodayIds keep ids as a comma-joined
     * string.
     */
    val todayKey = "todaySingle"

    // 各分组的展开状态
    val collapsedStates = HashMap<Any?, MutableState<Boolean>>()

    val showExportDialog = mutableStateOf(false)

    // 预览中翻看的单字
    var singleList: List<LanrotiaSingle> = emptyList()

    val searchFocused = mutableStateOf(false)

    // 搜索框的提示文字（DictSearchHint 在类型菜单打开时显示）
    val placeholder = SearchHint("please_input")

    // 作者到其作品（PublishMapCoroutine 发布）
    val authorWorks = MutableLiveData<Map<Any, List<*>>>()

    val drawerOpen = mutableStateOf(false)

    // 全部分组收起或展开
    val expanded = mutableStateOf(false)

    /** 选出今日单字与今日法帖 */
    fun init() {
        // HomeRefreshCoroutine's body is invoked directly with Unit rather than launched in
        // viewModelScope.
        HomeRefreshCoroutine(this, null).invokeSuspend(Unit)
    }

    /** 有结果时搜索框收紧 */
    fun isCompact() = !resultsHolder.value.isNullOrEmpty()

    /**
     * 搜索框的提交：有汉字时按字查，没有汉字但选了筛选条件时按条件查，并记入历史；都没有时提示。
     */
    fun search(context: Context) {
        // The text travels in an ObjectRef, alongside the log string, to LoadQueryCoroutine.
        val query = Ref.ObjectRef<String>()
        query.element = searchText.value
        // A single CJK character anywhere makes this character input, so "abc永" takes the
        // character path.
        val isCharacterInput = query.element.any { CjkUtil.isCjk(it) }
        // With neither characters nor a filter, validateChineseInput handles the text and no load
        // is launched.
        if (!isCharacterInput && !searchState.hasFilter()) {
            validateChineseInput(query.element)
            return
        }
        // The history entry is the raw text for character input, otherwise the query string the
        // filter state builds.
        val log = if (isCharacterInput) query.element else searchState.buildQuery()
        viewModelScope.launch(Dispatchers.IO) { LoadQueryCoroutine(this@HomeViewModel, log, isCharacterInput, query) }
    }

    /** 在结果上打开单字预览 */
    fun showSingle(single: LanrotiaSingle, list: List<LanrotiaSingle>) {
        // The single and its list are set before isActive flips, so the preview opens on the right
        // item and can page through singleList.
        currentSingle = single
        singleList = list
        isActive.value = true
    }

    /** 抽屉与筛选的操作 */
    fun act(action: ACtion) {
        // Only SetDrawerState is handled inline; the toggle and the reset go through
        // HomeViewModelAction with the integer shown.
        when (action) {
            is ACtion.SetDrawerState -> drawerOpen.value = action.open
            ACtion.ToggleDrawer -> HomeViewModelAction(this, 2)()
            ACtion.CharTablesReset -> HomeViewModelAction(this, 1)()
        }
    }

    // Other names the callers use for the members above.
    val dialogState get() = snackbarState
    val filter get() = searchState
    val filterState get() = searchState
    val filters get() = searchState
    val savedStore get() = searchState
    val dictType get() = matchMode
    val pageIndex get() = tabIndex
    @JvmField val randomSingle = selectedItem
    @JvmField val randomWork = selectedWork
    val lanrotiaSingle get() = selectedItem
    val lanrotiaWork get() = selectedWork
    var selectedSingle: LanrotiaSingle
        get() = currentSingle
        set(value) { currentSingle = value }
    val singles get() = singleList
    val showSingleDialog get() = isActive
    val searchResults get() = resultsHolder
    val sectionSingles get() = resultsHolder
    /**
     * Each access wraps resultsHolder in a new Lazy.
     */
    val itemGroups get() = lazyOf(resultsHolder)
    fun results() = resultsHolder
    val bookNames get() = labels
    val bookIndex get() = selectedIndex
    val bookFilter get() = selectedFont
    val sortOption get() = groupMode
    val searchOrder get() = groupMode
    val groupType get() = groupMode
    @JvmField val selectedStyle = selectedFont
    val styleFilter get() = selectedFont
    @JvmField val availableStyles = liveDataSource
    fun settingsLabel() = getFontLabel()
    val collapsedGroups get() = collapsedStates
    val itemSelected get() = collapsedStates
    val sectionPositions get() = resultCache
    fun queryParams() = charResults
    /**
     * These overloads forward to updateResults and to the suspend search(text).
     */
    suspend fun search(section: LinkedHashMap<Char, List<LanrotiaSingle>>, hasSearch: Boolean) = updateResults(section, hasSearch)
    suspend fun loadQuery(text: String) = search(text)
    val panelVisible get() = drawerOpen
    val isDrawerOpen get() = drawerOpen
    val allSelected get() = expanded
    val searchActive get() = searchFocused

    // MainActivity's hooks: its keyboard listener sets the search button's animation and the input
    // bar's lift (its home tab pads the page by it), its rotation listener the display rotation.
    var searchButtonAnimationVisible by mutableStateOf(true)
    var inputBarPadding by mutableStateOf(PaddingValues())
    val selectedTab = mutableIntStateOf(0)
    /**
     * As the last property initializer, it receives this after all of the class's properties are
     * set.
     */
    val searchVM = HomeSearch(this)

    /**
     * 当前书体的标签
     */
    fun getFontLabel(): String {
        // A font missing from countLabels yields an empty label; the null key, meaning no font is
        // chosen, maps to 全部, which is swapped for the text ChineseText.pick chooses from 字体 and
        // 字體.
        val fontLabel = countLabels.value[selectedFont.value] ?: ""
        return if (fontLabel == "全部") {
            ChineseText.pick("字体", "字體")
        } else {
            fontLabel
        }
    }

    companion object {
        @JvmStatic
        fun loadTodayIds(model: HomeViewModel): ArrayList<Int> {
            // Empty pieces are dropped, so a missing setting gives an empty list and "12,7,30"
            // gives [12, 7, 30]; an entry that is not a number makes toInt throw.
            val value = AppSettings.getString(model.todayKey, "")!!
            val elements = value.split(",").filter { x: String -> x.isNotEmpty() }
            val mutableList = ArrayList<Int>(elements.size)
            for (text in elements) {
                mutableList.add(text.toInt())
            }
            return mutableList
        }

        @JvmStatic
        fun saveTodayIds(model: HomeViewModel, value: ArrayList<Int>) {
            // Ids are joined with commas and the trailing comma is removed only when there was at
            // least one id, so [12, 7] is stored as "12,7", which loadTodayIds reads back
            // unchanged.
            val sb = StringBuilder()
            for (id in value) {
                sb.append(id.toString()).append(",")
            }
            if (value.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
            AppSettings.putString(model.todayKey, sb.toString())
        }

        @JvmStatic
        fun getRecentSingleIds(model: HomeViewModel) = loadTodayIds(model)

        @JvmStatic
        fun saveRecentSingleIds(model: HomeViewModel, value: ArrayList<Int>) = saveTodayIds(model, value)

        /**
         * formatLabel(5, "全部") returns "全部(5)".
         */
        fun formatLabel(count: Int, typeName: String): String {
            return typeName + "($count)"
        }
    }

    /**
     * 搜索输入中的汉字；没有汉字时按笔画、结构、部首筛选
     */
    suspend fun search(text: String) {
        // The set keeps fonts in first-seen order without duplicates.
        val fonts = LinkedHashSet<BeitieFont>()
        // Only Hanzi are kept, deduplicated in input order, so "永和永" searches 永 then 和.
        val charList = text.filter { HanziUtil.isHanzi(it) }.toList().distinct()
        val grouped = LinkedHashMap<Char, List<LanrotiaSingle>>()
        // Without Hanzi and without a filter, grouped stays empty and the search ends with the
        // no_results message.
        if (charList.isEmpty()) {
            val filter = searchState
            if (filter.hasFilter()) {
                val strokes = filter.strokes.value
                // Structure names are mapped through structureAliases; names without an alias are
                // kept as they are.
                val structures = filter.structures.value?.map { CharTables.structureAliases[it] ?: it }
                val radicals = filter.radicals.value
                var candidates: List<LanrotiaSingle> = emptyList()
                if (strokes != null) {
                    val found = ArrayList<LanrotiaSingle>()
                    for (stroke in strokes) {
                        val dao = WorkRepository.getInstance().lanrotiaDao()
                        val first = stroke.first()
                        // 字表中第三项为笔画编码
                        var code = ""
                        // The lookup uses the first table that holds the stroke's first character;
                        // results for all strokes are appended into one list.
                        for (table in CharTables.charInfoTables) {
                            if (table.containsKey(first)) {
                                code = table[first]!![2]
                                break
                            }
                        }
                        found.addAll(dao.getByStroke(code))
                    }
                    candidates = found
                }
                if (structures != null) {
                    // The DAO is queried when nothing has been collected yet; otherwise the stroke
                    // results are narrowed by structure.
                    candidates = if (candidates.isEmpty()) {
                        WorkRepository.getInstance().lanrotiaDao().getByStructures(structures)
                    } else {
                        candidates.filter { structures.contains(it.structure) }
                    }
                }
                if (radicals != null) {
                    // 部首连同其异体一并查询
                    val radicalSet = HashSet<String>()
                    for (radical in radicals) {
                        radicalSet.add(radical)
                        val first = radical.first()
                        // variants is consulted first, extraVariants only when it has no entry.
                        val variant = BeitieIndex.variants[first] ?: BeitieIndex.extraVariants[first]
                        if (variant != null) {
                            radicalSet.add(variant.toString())
                        }
                    }
                    val radicalList = radicalSet.toList()
                    candidates = if (candidates.isEmpty()) {
                        WorkRepository.getInstance().lanrotiaDao().getByRadicals(radicalList)
                    } else {
                        candidates.filter { radicalList.contains(it.radical) }
                    }
                }
                // Each surviving single takes its work's font and is filed under the first
                // character of its chars; the cast holds because this branch only stores
                // ArrayLists.
                val singles = BeitieIndex.applyWorkFilter(candidates)
                if (singles.isNotEmpty()) {
                    for (single in singles) {
                        single.singleFont = BeitieIndex.workOf(single).font
                        fonts.add(single.singleFont)
                        val c = single.chars.first()
                        val list = (grouped[c] as ArrayList<LanrotiaSingle>?) ?: ArrayList()
                        list.add(single)
                        if (!grouped.containsKey(c)) {
                            grouped[c] = list
                        }
                    }
                }
            }
        } else {
            for (c in charList) {
                // Char mode finds singles of the character itself, the other mode singles
                // containing it as a component.
                val found = if (matchMode.value == DictType.Char) {
                    BeitieIndex.singlesOfChar(c)
                } else {
                    BeitieIndex.singlesWithComponent(c)
                }
                val singles = BeitieIndex.applyWorkFilter(found)
                if (singles.isNotEmpty()) {
                    for (single in singles) {
                        // matched records which query character found this single.
                        single.matched = c
                        single.singleFont = BeitieIndex.workOf(single).font
                        fonts.add(single.singleFont)
                    }
                    // Only characters with results become keys, so groups keep input order.
                    grouped[c] = singles
                }
            }
        }
        charResults.clear()
        charResults.putAll(grouped)
        // resultsLiveData is set before updateResults because updateResults builds countLabels
        // from its value.
        withContext(Dispatchers.Main) {
            resultsLiveData.value = fonts.toList()
        }
        updateResults(grouped, true)
        // updateResults always assigns resultsHolder before returning, so the value is present
        // here.
        if (resultsHolder.value!!.isEmpty()) {
            dialogState.show(Strings.byKey("no_results"))
        }
    }

    /**
     * 按当前分组方式和书体整理搜索结果
     *
     * @param section 按字存放的结果
     * @param hasSearch 是否来自新的搜索
     */
    suspend fun updateResults(
        section: LinkedHashMap<Char, List<LanrotiaSingle>>,
        hasSearch: Boolean,
    ) {
        // The font is read once, so one run filters consistently.
        val selectedFontValue = selectedFont.value
        for (entry in resultPager.entries) {
            entry.value.clear()
        }
        // Component matching with Default grouping is treated as grouping by Char.
        val mode = if (matchMode.value == DictType.Component &&
            groupModeState.value == FilterKey.Default
        ) {
            FilterKey.Char
        } else {
            groupModeState.value
        }
        // 作品 id 到排序序号
        val xu = LinkedHashMap<Int, Int>().apply {
            // The ordered map is walked in order and each work id is given the map's size when
            // inserted, so the first three works get ranks 0, 1 and 2; these ranks order singles
            // inside groups and the groups in Lanrotia mode.
            val orderType = WorkOrder.current()
            val map = WorkRepository.getOrderedMap(orderType, true)
            for (bookPager in map.entries) {
                val list = bookPager.value
                list.forEach { workBook ->
                    workBook.forEach { work ->
                        this[work.id] = this.size
                    }
                }
            }
        }
        val filterMap: LinkedHashMap<Any?, List<LanrotiaSingle>> = LinkedHashMap()
        // Singles are flattened, filtered by font, and grouped under their work's chineseFolder()
        // in rank order; singles whose work has no rank are left out.
        if (mode == FilterKey.Lanrotia) {
            // 按作品分组
            val itemList = ArrayList<LanrotiaSingle>()
            for (item in section.values) {
                itemList.addAll(
                    if (selectedFontValue == null) {
                        item
                    } else {
                        item.filter { it.singleFont == selectedFontValue }
                    },
                )
            }
            for (id in xu.keys) {
                val charList = ArrayList<LanrotiaSingle>()
                for (single in itemList) {
                    if (single.workId == id) {
                        charList.add(single)
                    }
                }
                if (charList.isNotEmpty()) {
                    val works = WorkRepository.getWorkById(id)!!
                    filterMap[works.chineseFolder()] = charList
                }
            }
        } else {
            var charMap: Map<*, List<LanrotiaSingle>> = section
            // A fresh search in Default mode keeps the per-character sections; any other mode, or
            // a regroup without a new search, builds new groups.
            if (!hasSearch || mode != FilterKey.Default) {
                val grouping = LinkedHashMap<Any?, List<LanrotiaSingle>>()
                charMap = grouping
                // Tile puts every single into one group; the tab list then shows only the total.
                if (mode == FilterKey.Tile) {
                    // 平铺
                    val list = ArrayList<LanrotiaSingle>()
                    for (qingli in section.values) {
                        list.addAll(qingli)
                    }
                    grouping[""] = list
                } else {
                    for (qingli in section.values) {
                        for (d in qingli) {
                            val key = FilterKey.keyOf(mode, d)
                            val map = (grouping[key] as? ArrayList<LanrotiaSingle>) ?: ArrayList()
                            map.add(d)
                            if (!grouping.containsKey(key)) {
                                grouping[key] = map
                            }
                        }
                    }
                    // 按字分组时以组内所有字作标题，如“甲/乙”
                    if (mode == FilterKey.Char) {
                        // The title starts with the first single's chars and appends each new
                        // character from the rest, so chars "甲" and "甲乙" give "甲/乙"; deleteCharAt
                        // drops the trailing slash.
                        val rawLocation = LinkedHashMap<Any?, List<LanrotiaSingle>>()
                        for (verticalArrangement in grouping.entries) {
                            val contractNames = verticalArrangement.value
                            var upperXu = contractNames.first().chars
                            for (upper in contractNames) {
                                val c = upper.chars
                                for (position in c.indices) {
                                    val text = c[position]
                                    if (!upperXu.contains(text)) upperXu += text
                                }
                            }
                            val builder = StringBuilder()
                            for (position in upperXu.indices) {
                                builder.append(upperXu[position])
                                builder.append('/')
                            }
                            builder.deleteCharAt(builder.lastIndex)
                            rawLocation[builder.toString()] = contractNames
                        }
                        charMap = rawLocation
                    }
                }
            }
            // Groups are font-filtered, empty ones dropped, and singles sorted by work rank; a
            // single whose work has no rank sorts first, as sortedBy puts null keys first.
            for (entry in charMap.entries) {
                val values = entry.value
                val filtered = if (selectedFontValue == null) {
                    values
                } else {
                    values.filter { it.singleFont == selectedFontValue }
                }
                if (filtered.isNotEmpty()) {
                    filterMap[entry.key] = filtered.sortedBy { xu[it.workId] }
                }
            }
        }
        // 记下每种分组方式下出现的分组键
        for (work in filterMap.values) {
            // For every group mode, each displayed single's key is recorded once, in first-seen
            // order, using the same Component-to-Char substitution as the grouping above.
            for (mode1 in FilterKey.entries) {
                val effectiveMode =
                    if (matchMode.value == DictType.Component && mode1 == FilterKey.Default) {
                        FilterKey.Char
                    } else {
                        mode1
                    }
                for (filterKey in work) {
                    val groupKey = FilterKey.keyOf(effectiveMode, filterKey)
                    val existing = resultPager[mode1]!!
                    if (!existing.contains(groupKey)) existing.add(groupKey)
                }
            }
        }
        val tabs = mutableListOf<String>().apply {
            // The first tab counts all displayed singles, e.g. 全部(12), followed by one tab per
            // group such as 甲/乙(7), except in Tile mode.
            val count = filterMap.values.sumOf { it.size }
            add(formatLabel(count, "全部"))
            if (mode != FilterKey.Tile) {
                for (item in filterMap) {
                    add(formatLabel(item.value.size, item.key.toString()))
                }
            }
        }
        labels.value = tabs

        // Font counts come from charResults, so they ignore the current grouping and font filter;
        // fonts follow BeitieFont.entries order, and only those in resultsLiveData are listed.
        val labels2 = LinkedHashMap<BeitieFont?, String>()
            .apply {
                put(null, "全部")
            }
            .apply {
                val list = resultsLiveData.value
                if (list != null) {
                    for (x in BeitieFont.entries.filter { it in list }) {
                        val count = charResults.values.sumOf { item ->
                            item.filter { it.singleFont == x }.size
                        }
                        put(x, formatLabel(count, x.displayName))
                    }
                }
            }
        countLabels.value = labels2
        selectedIndex.intValue = -1
        // Existing MutableState objects are reused, so views holding them see the reset; keys from
        // earlier results stay in the map.
        for ((key, _) in filterMap) {
            if (collapsedStates.containsKey(key)) {
                collapsedStates[key]!!.value = false
            } else {
                collapsedStates[key] = mutableStateOf(false)
            }
        }
        // resultsHolder is published last, on the main thread, after labels, counts and
        // resultPager are already up to date.
        withContext(Dispatchers.Main) {
            resultsHolder.value = filterMap
        }
    }
}

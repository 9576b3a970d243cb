/*
 * Builds, for each CJK character of a search query, a set of candidate single-character images,
 * tracks which candidate is picked, and records those picks as history. loadPuzzle turns the query
 * into CharCandidateSet objects. Each set mixes earlier picks, glyphs from
 * TypefaceHolder.typeface, component matches and direct matches. It publishes the sets in items
 * and then calls updateStats. updateStats reloads every set under the selected font and work, then
 * recounts matches per font in fontCounts and per work in countMap. selectFont, onReset and reload
 * reach updateStats through persistSettings, which also stores the choice unless shouldPersist is
 * false. saveHistory writes the picks that a later loadPuzzle with history enabled reads back.
 */
package com.galterel.shufa.ui.tool

import android.graphics.Paint
import android.graphics.Rect

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.BaseViewModel

import app.calligraphy.CjkUtil
import app.calligraphy.LookupTables
import calligraphy.TypefaceHolder

import app.garranex.CharCandidateSet
import coil.compose.AsyncImagePainter

import json.fromJson
import json.toJson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import lanrotia.LanrotiaOrderPrefs

import app.dashboard.SettingsSection

import singles.SingleFactory

import app.account.AppSettings
import app.account.Authenticity
import app.account.CalligraphyStyle
import app.account.Dynasty
import app.account.HistoryLogStore
import app.account.JiziHistory
import app.account.JiziHistoryStore
import com.galterel.shufa.data.JiziHistoryDatabase
import app.account.JiziPreferences
import app.account.ListFilter
import app.account.ShuSize
import app.account.WorkRepository
import store.isVipOnly
import store.keepReadableSingles
import store.singlesForChar
import store.workOfSingle

import util.originalUrl
import util.thumbnailUrl

import app.ui2.DialogState
import app.dashboard.CharTables
import works.WorkLookup

class JiziViewModel : BaseViewModel() {
    /**
     * Index into items of the set shown on screen; refreshCandidates returns without work when it
     * is out of range.
     */
    val pageIndex = mutableIntStateOf(0)
    @JvmField
    val repository = DialogState()
    val isLoading3 = mutableStateOf(false)
    // Both start from the font and work kept in the settings by persistSettings.
    @Suppress("UNCHECKED_CAST")
    val fontStateHolder = lazy(CharTables.fontState) as Lazy<MutableState<CalligraphyStyle?>>
    @Suppress("UNCHECKED_CAST")
    val workStateHolder = lazy(CharTables.fontSetting) as Lazy<MutableState<LanrotiaWork?>>
    val isSaving = mutableStateOf(false)
    val version = mutableIntStateOf(0)
    var shouldPersist = true
    @JvmField
    val items = mutableStateOf<List<CharCandidateSet>>(emptyList())
    val allFlagged = mutableStateOf(false)
    val showJiziWorkFilterDropdownMenu = mutableStateOf(false)
    /**
     * Filled by updateStats: the null key holds the total over all sets, and each LanrotiaWork key
     * holds that work's match count, present only when above zero.
     */
    val countMap = mutableStateOf<Map<Any?, Int>>(LinkedHashMap())
    /**
     * Filled by updateStats with the same total under null, plus one entry for each style whose
     * count is above zero.
     */
    val fontCounts = mutableMapOf<CalligraphyStyle?, Int>()

    override fun getHistorySource(): HistorySource = HistorySource.Jizi

    fun getFontState(): MutableState<CalligraphyStyle?> = fontStateHolder.value
    fun getWorkState(): MutableState<LanrotiaWork?> = workStateHolder.value

    // The names the screen reads these by.
    val loadingCount get() = repository
    val currentFontState get() = getFontState()
    val currentWorkState get() = getWorkState()
    /**
     * After updateStats, this lists only styles that matched at least one candidate.
     */
    val fontTypes get() = fontCounts.keys.filterNotNull()
    val candidatePanelMap get() = items
    val selectSetIndex get() = pageIndex
    val currentCandidateRef get() = pageIndex
    val showWorkMap get() = countMap
    val loading get() = repository
    val dialog get() = snackbarState
    val confirmDialogState get() = snackbarState
    val sheetVisible get() = showJiziWorkFilterDropdownMenu
    val showBottomSheet get() = showJiziWorkFilterDropdownMenu
    val characters get() = items
    val candidates get() = items
    @JvmField
    val puzzleImages = items
    val fonts get() = fontCounts
    @get:JvmName("workState")
    val workState get() = getWorkState()
    @JvmField
    val currentIndex = pageIndex
    val selectedIndex get() = pageIndex
    /**
     * Delegates to shouldPersist, so both names read and write one flag.
     */
    var persist by ::shouldPersist
    val selectedKey get() = getFontState()

    /** A font was picked in the font menu: the candidates and counts follow it, and it is kept. */
    fun reload() = persistSettings()

    fun selectFont(font: CalligraphyStyle?) {
        getFontState().value = font
        persistSettings()
    }

    /** Loads the candidates of the selected character if they are not loaded yet. */
    fun refreshCandidates() {
        // Uses the set at pageIndex. The candidates are loaded only when pageMap is null, which
        // updateStats also causes by clearing it.
        val set = items.value.getOrNull(pageIndex.intValue) ?: return
        if (set.pageMap.value == null) set.loadCandidates(set.displayed, getFontState().value, getWorkState().value)
    }

    /** A candidate image has loaded: the set is flagged, and allFlagged tells whether all are. */
    fun onCandidateImageState(set: CharCandidateSet, state: AsyncImagePainter.State) {
        if (state is AsyncImagePainter.State.Success) {
            set.flagged = true
            // This is recomputed on every success, so it turns true only once each set in items
            // has had one image load.
            allFlagged.value = items.value.all { it.flagged }
        }
    }

    suspend fun loadPuzzle(query: String, shouldSaveHistory: Boolean, onLoadComplete: suspend () -> Unit) {
        searchText.value = query
        // Only characters inside CjkUtil's ranges become candidate sets; a query with none of them
        // publishes an empty list.
        val filteredQuery = query.filter { CjkUtil.isInRanges(it) }
        val chars = filteredQuery.toList()
        val candidateSets = mutableListOf<CharCandidateSet>()
        // 作品id -> 排序位置
        val orderMap = HashMap<Int, Int>()
        // Each work gets its position in the ordered listing. Later sorts use this map, so a work
        // missing from it sorts last through Int.MAX_VALUE.
        val orderedMap = WorkRepository.getOrderedMap(LanrotiaOrderPrefs.loadOrderType(), true)
        for (works in orderedMap.values.flatten()) {
            for (work in works) {
                orderMap[work.id] = orderMap.size
            }
        }
        for (char in chars) {
            val vipItems = singlesForChar(char).keepReadableSingles()
                .sortedWith(compareBy<LanrotiaSingle> { orderMap[it.workId] ?: Int.MAX_VALUE })
            val historyItems: List<LanrotiaSingle> = if (shouldSaveHistory) {
                // At most three stored picks per character are used, in the order queryHistory
                // returns them.
                val history = JiziHistoryStore.instance.queryHistory(char).take(3) as List<JiziHistory>
                history.map {
                    // Each stored pick is rebuilt from its JSON. The database single is used when
                    // it exists, otherwise a single is made from the stored character. The stored
                    // URLs then override the single's own URLs.
                    val puzzleItem = fromJson<PuzzleItem>(it.selected)
                    val w = WorkRepository.getDao().getSingleById(puzzleItem.id) ?: SingleFactory.singleOf(puzzleItem.char)
                    w.vip = workOfSingle(w).vip
                    w.orgUrl = puzzleItem.url
                    w.orgThumbnailUrl = puzzleItem.thumbnailUrl
                    w.workId = 123510
                    w
                }
            } else {
                emptyList()
            }
            val matchingChars = mutableListOf<Char>()
            // Collects direct variants plus one further level of their variants, then the key of
            // the first group containing the character, then the character itself. Repeated
            // characters are not removed.
            if (LookupTables.variantMap.containsKey(char)) {
                val variants = LookupTables.variantMap[char]!!
                matchingChars.addAll(variants)
                for (variant in variants) {
                    val nested = LookupTables.variantMap[variant]
                    if (nested != null) {
                        matchingChars.addAll(nested)
                    }
                }
            }
            for ((groupChar, group) in LookupTables.variantGroups) {
                if (group.contains(char)) {
                    matchingChars.add(groupChar)
                    break
                }
            }
            matchingChars.add(char)
            // 只保留字体中有字形的字
            val renderableChars = matchingChars.filter {
                val paint = Paint()
                paint.typeface = TypefaceHolder.typeface
                val rect = Rect()
                paint.getTextBounds(it.toString(), 0, 1, rect)
                rect.width() > 0
            }
            // A mutableMapOf keeps insertion order, so the groups stay ordered as history, then
            // typeface glyphs, then one group per component.
            val lazyItemsMap = mutableMapOf<String, List<LanrotiaSingle>>()
            if (historyItems.isNotEmpty()) {
                lazyItemsMap[WorkLookup.historyWork.chineseName()] = historyItems
            }
            if (renderableChars.isNotEmpty()) {
                lazyItemsMap[WorkLookup.fontWork.chineseName()] = renderableChars.map { SingleFactory.singleOf(it) }
            }
            // Component search is on unless the Jizi settings key is stored as false.
            if (AppSettings.getBoolean2(SettingsSection.Jizi.key(), true)) {
                // 按部件检字
                for (variant in LookupTables.componentsOf(char)) {
                    val wordVariants = WorkRepository.getDao().searchByLike("%${variant}%").keepReadableSingles()
                    if (wordVariants.isNotEmpty()) {
                        // Up to 50 random LIKE matches per component. Results therefore differ
                        // between loads.
                        val sampled = wordVariants.asSequence().shuffled().take(50).toList()
                        val title = "部件「$variant」"
                        sampled.forEach {
                            it.orgUrl = originalUrl(it)
                            it.vip = workOfSingle(it).vip
                            it.orgThumbnailUrl = thumbnailUrl(it)
                            val componentWorks = WorkLookup.componentWorks
                            val work: LanrotiaWork
                            // Each component gets one synthetic work, created on first use and
                            // reused from WorkLookup.componentWorks afterwards. Its id grows with
                            // the map's size, so the first entry gets size 0 + 123512 + 10 and
                            // each later one gets the next id.
                            if (!componentWorks.containsKey(variant)) {
                                val name = "部件「$variant」"
                                work = LanrotiaWork(
                                    componentWorks.size + 123512 + 10, name, "", "", "王羲之", Dynasty.Unknown,
                                    "", "", "", name, "", "", CalligraphyStyle.Others, "", ListFilter.Unknown,
                                    false, 1, 0, "", "", Authenticity.GenerallyRecognized, false, name, "", "",
                                    "", "", "王羲之", 0, ShuSize.Short
                                )
                                componentWorks[variant] = work
                            } else {
                                work = componentWorks[variant]!!
                            }
                            // Tying the single to the synthetic work lets workOfSingle, and so the
                            // counts in updateStats, see it under that component.
                            it.workId = work.id
                        }
                        lazyItemsMap[title] = sampled.sortedWith(
                            compareBy<LanrotiaSingle> { orderMap[workOfSingle(it).id] ?: Int.MAX_VALUE }
                        )
                    }
                }
            }
            // History picks always lead the list, then the other grouped extras when no direct match
            // is VIP-only, then the direct matches.
            val vipItems2 = mutableListOf<LanrotiaSingle>()
            if (historyItems.isNotEmpty()) {
                vipItems2.addAll(historyItems)
            }
            // Example: with two history picks, a typeface group of three and no VIP-only direct
            // match, the list is the 2 picks, the 3 glyphs, every component sample, then the
            // direct matches. With even one VIP-only direct match, the extra groups are left out
            // of this list and stay only in lazyItemsMap.
            var vipCount = vipItems.count { isVipOnly(it) }
            if (vipCount == 0) {
                for ((title, wordItems) in lazyItemsMap) {
                    if (title != WorkLookup.historyWork.chineseName()) vipItems2.addAll(wordItems)
                }
            }
            vipItems2.addAll(vipItems)
            candidateSets.add(CharCandidateSet(char, vipItems2, lazyItemsMap))
        }
        // items is Compose state, so it is assigned on the main dispatcher. updateStats later runs
        // on the caller's context.
        withContext(Dispatchers.Main) {
            items.value = candidateSets
        }
        onLoadComplete()
        updateStats()
    }

    fun updateStats() {
        val currentItems = items.value
        currentItems.forEach { candidateSet ->
            val font = getFontState().value
            val work = getWorkState().value
            candidateSet.pageMap.value = null
            // dirty is true when loading from displayed under the current font and work returns
            // false. The set then falls back to its full list. If that also returns false, the
            // current pick is reset to lazyView's value.
            candidateSet.dirty = !candidateSet.loadCandidates(candidateSet.displayed, font, work)
            if (candidateSet.dirty && !candidateSet.loadCandidates(candidateSet.all, font, work)) {
                candidateSet.setCurrent(candidateSet.lazyView.value)
            }
        }
        items.value = currentItems
        // Counts use the full list for dirty sets and the displayed list for the rest, the same
        // choice made in the two total loops below.
        val validatedItems = items.value.map { if (it.dirty) it.all else it.displayed }
        val counts = mutableMapOf<Any?, Int>()
        fontCounts.clear()

        // 统计属于指定字体的字数
        fun countForFont(target: CalligraphyStyle?): Int {
            var total = 0
            for (items in validatedItems) {
                val filteredCount = items.count {
                    // A candidate counts toward a style when its work's font matches the target.
                    val matches = (workOfSingle(it).font.matches(target))
                    matches
                }
                total += filteredCount
            }
            return total
        }

        var allCount = 0
        for (set in items.value) {
            val setItems = if (set.dirty) set.all else set.displayed
            allCount += setItems.size
        }
        counts[null] = allCount

        allCount = 0
        for (set in items.value) {
            val setItems = if (set.dirty) set.all else set.displayed
            allCount += setItems.size
        }
        fontCounts[null] = allCount

        // 统计每个字体的匹配数量
        for (font in CalligraphyStyle.allStyles) {
            var count = countForFont(font)
            if (count > 0) {
                fontCounts[font] = count
            }
        }

        // 统计每个字帖的匹配数量
        val works = WorkRepository.getOrderedMap(LanrotiaOrderPrefs.loadOrderType(), true).values.flatten().map { it.first() }
        for (work in works) {
            var total = 0
            for (set1 in validatedItems) {
                val filteredCount = set1.count { item -> workOfSingle(item).id == work.id }
                total += filteredCount
            }
            if (total > 0) {
                counts[work] = total
            }
        }

        countMap.value = counts
    }

    fun saveHistory() {
        val puzzleItems = items.value.map {
            PuzzleItem().also { item ->
                item.char = it.keyChar
                // Records the current pick of each set. A local single is stored by the absolute
                // path of its first character's file, and any other single by its stored thumbnail
                // URL or a derived one.
                item.id = it.current.value.id
                val single = it.current.value
                val url = if (SingleFactory.isLocal(single)) {
                    SingleFactory.toFile(single.chars.first()).absolutePath
                } else {
                    single.orgThumbnailUrl ?: thumbnailUrl(single)
                }
                item.thumbnailUrl = url
                item.url = it.filePath
            }
        }
        val log = PuzzleLog().also {
            it.items = puzzleItems
            it.selectedFont = getFontState().value
            it.selectedWork = getWorkState().value?.id
        }
        // The returned log id links each history row below to this search.
        val logId = HistoryLogStore.saveLog(HistorySource.Jizi, searchText.value, log.toJson())
        for (item in puzzleItems) {
            val historyStore = JiziHistoryStore.instance
            val selected = item.toJson()
            val histories = mutableListOf<JiziHistory>()
            val existing = historyStore.queryHistory(item.char) as List<JiziHistory>
            if (existing.isNotEmpty()) {
                // 已有相同选择时只刷新时间
                val same = existing.firstOrNull { it.selected == selected }
                if (same != null) {
                    same.time = System.currentTimeMillis()
                    (historyStore.database as JiziHistoryDatabase).jiziHistoryDao.update(same)
                    continue
                }
                // Otherwise, rows from this same log id are deleted before the new row goes in, so
                // each character keeps one row per log.
                val sameLog = existing.filter { it.logId == logId }
                for (stale in sameLog) {
                    (historyStore.database as JiziHistoryDatabase).jiziHistoryDao.delete(stale)
                }
                histories.addAll(existing.filter { !sameLog.contains(it) })
            }
            val history = JiziHistory(0L, System.currentTimeMillis(), item.char, selected, logId)
            histories.add(history)
            // The cache for the character is replaced with the kept rows plus the new one, newest
            // first.
            JiziHistoryStore.cache[item.char] = histories.sortedWith(compareByDescending<JiziHistory> { it.time })
            (historyStore.database as JiziHistoryDatabase).jiziHistoryDao.insert(history)
        }
    }

    /** The reset button: no font or work filter. */
    fun onReset() {
        getFontState().value = null
        getWorkState().value = null
        persistSettings()
    }

    fun persistSettings() {
        updateStats()
        // updateStats always runs. The choice is written only while shouldPersist is true, and a
        // cleared choice is written as work id 0 and an empty font string.
        if (shouldPersist) {
            JiziPreferences.lastPreferredWork = getWorkState().value?.id ?: 0
            AppSettings.putString2("lastJiziFont", getFontState().value?.toString() ?: "")
        }
    }

}

/*
 * Serves calligraphy works from the prepackaged wxz.db Room database: work lists and maps loaded
 * lazily through WorkIdFilters, a map picked per order type by getOrderedMap, and DAO queries for
 * singles and images. Each lazy property is computed at most once. Grouped sections pass through
 * dedupeGroups so a work lands in one group only, while removeEmptyGroups and sortSections tidy a
 * map in place. Creating the object loads allWorks at once, through init, to fill singleWorkIds
 * and imageWorkIds.
 */
package app.account

import androidx.room.Room
import androidx.room.RoomDatabase
import calligraphy.CalligraphyHolder
import app.calligraphy.ResourceExtractor
import com.galterel.shufa.App
import com.galterel.shufa.data.LanrotiaDatabase
import com.galterel.shufa.data.LanrotiaWork
import app.context.AppContextProvider
import app.dashboard.canViewJizi
import dashboard.singleSettingKey
import lanrotia.LanrotiaOrderType
import java.io.File

object WorkRepository : DatabaseProvider() {
    /** The object itself, for the callers that read WorkRepository.instance. */
    @JvmField
    val instance = this
    val orderTypes = listOf(
        LanrotiaOrderType.Default,
        LanrotiaOrderType.Az,
        LanrotiaOrderType.Type,
        LanrotiaOrderType.Font
    )

    val orderedWorksByType by lazy(WorkIdFilters::loadOrderedWorksByType)
    val categoryNames = listOf("参政帖")
    val bookNames = listOf("宋名人法书神品册", "方圆庵记_东博本")
    // Folders of the works whose covers keep their border on one side (getBorderPosition)
    val defaultIsBigSet = setOf("jiuchenggong")
    val markerFolders = setOf("shusutie")
    val progressFolders = setOf("caoquanbei")
    @JvmField
    val singleWorkIds = ArrayList<Int>()
    @JvmField
    val imageWorkIds = ArrayList<Int>()
    @JvmStatic
    val allWorks: List<LanrotiaWork> by lazy(WorkIdFilters::loadAllWorks)
    val worksByTypeNoPin by lazy(WorkIdFilters::loadWorksByTypeNoPin)
    val worksByTypePinned by lazy(WorkIdFilters::loadWorksByTypePinned)
    val worksByTypeAll by lazy(WorkIdFilters::loadWorksByTypeAll)
    val orderedWorksNoFilter by lazy(WorkIdFilters::loadOrderedWorksNoFilter)
    val worksByTypeBothFilter by lazy(WorkIdFilters::loadWorksByTypeBothFilter)
    val worksByTypeFilterA by lazy(WorkIdFilters::loadWorksByTypeFilterA)
    val worksByTypeFilterB by lazy(WorkIdFilters::loadWorksByTypeFilterB)
    val worksByTypeFilterC by lazy(WorkIdFilters::loadWorksByTypeFilterC)
    val worksByTypeFilterD by lazy(WorkIdFilters::loadWorksByTypeFilterD)
    val worksByTypeFilterE by lazy(WorkIdFilters::loadWorksByTypeFilterE)
    val worksByTypeFilterF by lazy(WorkIdFilters::loadWorksByTypeFilterF)
    val worksByTypeFilterG by lazy(WorkIdFilters::loadWorksByTypeFilterG)
    val worksById by lazy(WorkIdFilters::loadWorksById)

    fun removeEmptyGroups(groups: LinkedHashMap<Any?, List<List<LanrotiaWork>>>) {
        // Keys are collected into a list before any removal, since removing while iterating the
        // key set would throw ConcurrentModificationException. A group is dropped when it has no
        // entries or its first entry is empty; empty entries after the first stay.
        groups.keys.filter {
            val valueList = groups[it]!!
            valueList.isEmpty()
                    ||
                    valueList.firstOrNull()?.isEmpty() == true
        }.forEach { groups.remove(it) }
    }

    // Each work ends up only in the first group that lists it, together with its same-named works.
    fun dedupeGroups(groups: LinkedHashMap<Any?, List<List<LanrotiaWork>>>): LinkedHashMap<Any?, List<List<LanrotiaWork>>> {
        val ret = LinkedHashMap<Any?, List<List<LanrotiaWork>>>()
        // This is the pool of works still free to place; a work leaves it once placed. Only the
        // first work of each entry is looked at, and an empty entry makes first() throw
        // NoSuchElementException.
        val works = allWorks.toMutableList()
        for (group in groups) {
            val order = group.key
            val workList = group.value
            val innerList = mutableListOf<List<LanrotiaWork>>()
            val firstWorks = workList.map { it.first() }
            for (first in firstWorks) {
                if (works.contains(first)) {
                    val removeList = mutableListOf<LanrotiaWork>()
                    for (w in works) {
                        // Same-named works are gathered from the pool, not from the group, so they
                        // join this entry even if another group listed them. For example, if w1
                        // and w3 share a name and group A lists [w1], A gets [w1, w3] in
                        // SortKeyComparator order; a later group B listing only [w3] then has no
                        // entries and is left out.
                        if (w.name == first.name)
                            removeList += w
                    }
                    val targetList = removeList.sortedWith(SortKeyComparator(first, 0))
                    works.removeAll(targetList.toSet())
                    innerList += targetList
                }
            }
            if (innerList.isNotEmpty())
                ret[order] = innerList
        }
        return ret
    }

    /**
     * This block must stay below the declarations of allWorks and both id lists. Initializers run
     * in declaration order, and any of those fields declared later would still be null here.
     */
    init {
        initSingleIds()
    }

    override fun createDatabase(): RoomDatabase {
        val context = App.instance
        val holder = CalligraphyHolder.resources
        // allowMainThreadQueries lets the DAO calls below run on the main thread without Room
        // throwing.
        return Room.databaseBuilder(AppContextProvider.ctx(), LanrotiaDatabase::class.java, "wxz.db")
            .allowMainThreadQueries()
            .createFromFile(File(ResourceExtractor.directory, "wxz.db"))
            .build()
    }

    /** 每组中同名的作品合为一项，组内无作品的组不列出 */
    @Suppress("UNCHECKED_CAST")
    fun toSectionMap(groups: Any): Map<Any?, List<List<LanrotiaWork>>> =
        dedupeGroups(LinkedHashMap(groups as Map<Any?, List<List<LanrotiaWork>>>))

    /** 按枚举键的声明顺序重排各组 */
    fun <K, V> sortSections(map: LinkedHashMap<K, V>) {
        // Every key must be an Enum, or the cast throws ClassCastException. The sort is stable,
        // and refilling the map makes its insertion order follow ordinal.
        val sorted = map.toList().sortedBy { (it.first as Enum<*>).ordinal }
        map.clear()
        map.putAll(sorted)
    }

    // The names WorkIdFilters reads these lists by (as LanrotiaDatas)
    val allTrees get() = allWorks
    val worksByInitial get() = worksByTypeFilterA
    val worksByTab get() = worksByTypeFilterE
    val worksByFont get() = worksByTypeFilterF
    @Suppress("UNCHECKED_CAST")
    val worksByDynasty get() = worksByTypeFilterC as Map<Any?, List<Any?>>
    val worksByDynastyDesc get() = orderedWorksNoFilter
    val worksByType get() = worksByTypePinned

    fun sortWorks(works: List<LanrotiaWork>): List<LanrotiaWork> {
        // Highest primary comes first; sortedWith is stable, so works with equal primary keep
        // their input order.
        return works.sortedWith(compareByDescending { it.primary })
    }

    /**
     * index picks between the two precomputed maps for each order type. The unchecked cast relies
     * on every map having List<List<LanrotiaWork>> values.
     */
    fun getOrderedMap(orderType: LanrotiaOrderType, index: Boolean): Map<Any, List<List<LanrotiaWork>>> {
        // Only the chosen property is read, so the other maps stay unloaded until something needs
        // them.
        return when (orderType) {
            LanrotiaOrderType.None -> {
                if (index) worksByTypeNoPin else orderedWorksNoFilter
            }

            LanrotiaOrderType.Created -> {
                if (index) worksByTypeFilterB else worksByTypeFilterC
            }

            LanrotiaOrderType.Az -> {
                if (index) worksByTypeBothFilter else worksByTypeFilterA
            }

            LanrotiaOrderType.Type -> {
                if (index) worksByTypeAll else worksByTypePinned
            }

            LanrotiaOrderType.Font -> {
                if (index) worksByTypeFilterG else worksByTypeFilterF
            }

            LanrotiaOrderType.Default -> {
                if (index) worksByTypeFilterD else worksByTypeFilterE
            }
        } as Map<Any, List<List<LanrotiaWork>>>
    }

    @JvmStatic
    fun getWorkById(id: Int): LanrotiaWork? {
        // Returns null when worksById holds no work for id.
        return worksById[id]
    }

    fun getSinglesByImageId(id: Int) = getDao().getSinglesByImageId(id)

    fun getImagesByWorkId(workId: Int) = getDao().getImagesByWorkId(workId)

    fun initSingleIds() {
        // Both lists follow allWorks order and are cleared first, so running this again after a
        // setting changes rebuilds them without duplicates.
        val singleWorks = allWorks.filter { it.hasSingle() }
        singleWorkIds.clear()
        imageWorkIds.clear()
        val works = singleWorks.filter {
            // A work whose setting was never stored, or whose read fails, counts as on, because
            // the default is true.
            AppSettings.getBoolean2(it.singleSettingKey(), true)
        }.map { it.id }
        singleWorkIds.addAll(works)
        val works2 = singleWorks.filter { it.canViewJizi() }.map { it.id }
        imageWorkIds.addAll(works2)
    }

    fun getDao(): LanrotiaDao {
        // The cast relies on database() returning what createDatabase builds here, a
        // LanrotiaDatabase.
        return (database() as LanrotiaDatabase).lanrotiaDao()
    }
}

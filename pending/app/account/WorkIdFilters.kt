package app.account

import android.content.Context
import app.context.AppContextProvider
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.HistorySource
import com.tencent.mmkv.MMKV
import com.galterel.shufa.data.ChineseCharRoomDatabase
import com.galterel.shufa.data.CollectionRoomDatabase
import com.galterel.shufa.data.HistoryLogDatabase
import lanrotia.LanrotiaOrderType
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Each instance only holds an id, and invoke builds a fresh result for that id on every call. Any
 * id without its own branch, including negative ones, falls through to the else branch.
 */
class WorkIdFilters(val id:Int) :
    Function0<Any> {
    override fun invoke(): Any = when (id) {
        0 -> {
            (CollectionStore.instance.database as CollectionRoomDatabase).collectionDao.getAll()

        }

        1 -> (HistoryLogStore.database as HistoryLogDatabase).historyLogDao
            .getByPages(listOf(HistorySource.Calligrapher, HistorySource.BrowseLanrotia).map { it.toString() })

        2 -> {
            // simplified radicals mapped to their traditional forms
            val collationCharsMap: HashMap<Char, Char> = hashMapOf('讠' to '言',
                '门' to '門',
                '马' to '馬',
                '鸟' to '鳥',
                '长' to '長',
                '见' to '見',
                '车' to '車',
                '贝' to '貝',
                '页' to '頁',
                '饣' to '飠',
                '钅' to '釒',
                '齐' to '齊',
                '卤' to '鹵',
                '韦' to '韋',
                '纟' to '糹',
                '麦' to '麥',
                '风' to '風',
                '鱼' to '魚',
                '龙' to '龍',
                '齿' to '齒',
                '仑' to '龠')
            collationCharsMap
        }

        3 -> {
            // inverts the map: value becomes key
            @Suppress("UNCHECKED_CAST")
            val standardMap = variantCharMap() as HashMap<Char, Char>
            val variantCharMap = hashMapOf<Char, Char>()
            // If two keys share a value, the entry iterated last wins.
            for ((key, value) in standardMap) {
                variantCharMap[value] = key
            }
            variantCharMap
        }

        4 -> {
            WorkRepository.allWorks.map { it.folder }.toMutableList()
        }

        5 -> {
            val map = linkedMapOf<String, List<Any?>>()
            // Matched works are removed from beiti, so a work that fits several initials is listed
            // under the earliest letter from A to Z. Each name must be non-empty, because first()
            // throws on an empty string.
            val beiti = WorkRepository.allWorks.toMutableList()
            ('A'..'Z').forEach { initial ->
                val filtered =
                    LanrotiaOrderType.orderAllByInitialIndexValue[initial]?.let { l ->
                        beiti.filter { w -> l.contains(w.name.first()) }
                    }
                // Letters with no lookup entry or no matching works get no key at all.
                if (filtered?.isNotEmpty() == true) {
                    map[initial.toString()] = filtered.map { it.toBeitieDataEntity() }
                    beiti.removeAll(filtered)
                }
            }
            // Works left after A to Z are grouped under "未知".
            if (beiti.isNotEmpty()) {
                map["未知"] = beiti.map { it.toBeitieDataEntity() }
            }
            map
        }

        6 -> {
            WorkRepository.toSectionMap(WorkRepository.worksByTypeFilterA)
        }

        7 -> {
            val map = linkedMapOf<LanrotiaGroup, List<Any?>>()
            val all = WorkRepository.allWorks
            val beiti = all.toMutableList()
            // Order matters here. Each mergeWorks call removes its matches from beiti, so a work
            // lands only in the first group that claims it. The filters run in this order: not
            // isTrue, author, "长卷" version, boutique, jizi, wansuiTongtian, vip. Lanrotia receives
            // only the works no group took.
            with(beiti) {
                val reference = this.filter { !it.isTrue }.mergeWorks(this)
                val wangxianzhi = this.filter { it.author == "王献之" }.mergeWorks(this)
                val collection = this.filter { (it.version ?: "").contains("长卷") }.mergeWorks(this)
                map[LanrotiaGroup.Boutique] = this.filter { LanrotiaGroup.boutiqueNames.contains(it.name) }
                    .mergeWorks(this)
                map[LanrotiaGroup.Jizi] = this.filter { LanrotiaGroup.jiziNames.contains(it.name) }
                    .mergeWorks(this)
                map[LanrotiaGroup.WansuiTongtian] = this.filter { LanrotiaGroup.wansuiTongtianNames.contains(it.name) }
                    .mergeWorks(this)
                val vip = this.filter { it.vip }
                    .mergeWorks(this)

                map[LanrotiaGroup.Lanrotia] = this.map { it.toBeitieDataEntity() }
                map[LanrotiaGroup.VipLanrotia] = vip
                map[LanrotiaGroup.Wangxianzhi] = wangxianzhi
                map[LanrotiaGroup.Collection] = collection
                map[LanrotiaGroup.Reference] = reference
            }
            // The map's insertion order differs from the order the groups were computed, so
            // sortSections sets the final section order.
            WorkRepository.sortSections(map)
            map
        }

        8 -> {
            WorkRepository.toSectionMap(WorkRepository.worksByTypeFilterE)
        }

        9 -> {
            // If the query throws, callers get an empty list instead of the exception.
            val list: List<Any?> = try {
                WorkRepository.getDao().getAllWorks()
            } catch (e: Exception) {
                println(e.printStackTrace())
                emptyList()
            }
            list
        }

        10 -> {
            val allMap = linkedMapOf<String, List<Any?>>()
            // Keys follow CalligraphyStyle.entries order, and fonts with no works are left out.
            CalligraphyStyle.entries.forEach { label ->
                WorkRepository.allWorks.filter { it.font == label }.takeIf { it.isNotEmpty() }
                    ?.let { list ->
                        allMap[label.displayName()] = WorkRepository.sortWorks(list).map { it.toBeitieDataEntity() }
                    }

            }
            allMap
        }

        11 -> {
            WorkRepository.toSectionMap(WorkRepository.worksByTypeFilterF)
        }

        12 -> {
            WorkRepository.toSectionMap(WorkRepository.worksByTypeFilterC)
        }

        13 -> {
            val map = linkedMapOf<DynastyPeriod, List<Any?>>()
            DynastyPeriod.entries.forEach { dynastyPeriod ->
                val list: List<Any?>
                // Unknown means ceYear == 0. Every period gets a key, even when its list is empty.
                if (dynastyPeriod == DynastyPeriod.Unknown) {
                    list = WorkRepository.sortWorks(WorkRepository.allWorks.filter { it.ceYear == 0 })
                        .map { it.toBeitieDataEntity() }
                } else {
                    list = WorkRepository.sortWorks(WorkRepository.allWorks.filter {
                        // Both limits are inclusive. A year inside two overlapping ranges puts the
                        // work in both periods.
                        it.ceYear >= dynastyPeriod.lowLimit && it.ceYear <= dynastyPeriod.upLimit
                    }.sortedBy { it.ceYear }).map { it.toBeitieDataEntity() }
                }
                map[dynastyPeriod] = list
            }
            WorkRepository.sortSections(map)
            map
        }

        14 -> {
            val map = linkedMapOf<DynastyPeriod, List<Any?>>()
            val p = arrayOf(DynastyPeriod.Late, DynastyPeriod.Middle, DynastyPeriod.Early, DynastyPeriod.Unknown)
            // Keys are inserted Late, Middle, Early, Unknown. A period absent from worksByDynasty
            // is skipped, and only dated periods are reversed.
            p.forEach { dp ->
                map[dp] =
                    (WorkRepository.worksByTypeFilterC as Map<*, List<Any?>>)[dp]
                        ?.let { if (dp == DynastyPeriod.Unknown) it else it.reversed() }
                        ?: return@forEach
            }
            map
        }

        15 -> {
            WorkRepository.toSectionMap(WorkRepository.orderedWorksNoFilter)
        }

        16 -> {
            val map = linkedMapOf<String, List<Any?>>()
            // Keys follow ListFilter.entries order, and types with no works are left out.
            ListFilter.entries.forEach { type ->
                WorkRepository.allWorks.filter { it.type == type }.takeIf { it.isNotEmpty() }
                    ?.let { list ->
                        map[type.displayName()] = WorkRepository.sortWorks(list).map { it.toBeitieDataEntity() }
                    }
            }
            map
        }

        17 -> {
            WorkRepository.toSectionMap(WorkRepository.worksByTypePinned)
        }

        18 -> {
            // Works by id, for WorkRepository.getWorkById.
            WorkRepository.allWorks.associateByTo(HashMap()) { it.id }
        }

        19 -> {
            listOf(CalligraphyStyle.Kai, CalligraphyStyle.Xing, CalligraphyStyle.Cao, CalligraphyStyle.Li, CalligraphyStyle.Zhuan)
        }

        20 -> {
            (ChineseDatabaseFactory.databaseLazy.value as ChineseCharRoomDatabase).chineseCharDao()
        }

        21 -> {
            // A new formatter is created on every call.
            SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        }

        22 -> {
            val map = HashMap<String, Any?>()
            for (type in ListFilter.entries) {
                map[type.toString()] = type.displayName()
            }
            map
        }
        else->{
            val context: Context = AppContextProvider.context()
            MMKV.initialize(context)
            MMKV.defaultMMKV()
        }
    }

    companion object {
        val collectionLive = WorkIdFilters(0)
        val historyLive = WorkIdFilters(1)
        val variantCharMap = WorkIdFilters(2)
        val invertedVariantMap = WorkIdFilters(3)
        val folderList = WorkIdFilters(4)
        val worksByInitial = WorkIdFilters(5)
        val initialSections = WorkIdFilters(6)
        val worksByTab = WorkIdFilters(7)
        val tabSections = WorkIdFilters(8)
        val databaseWorks = WorkIdFilters(9)
        val worksByFont = WorkIdFilters(10)
        val fontSections = WorkIdFilters(11)
        val dynastySections = WorkIdFilters(12)
        val worksByCeYear = WorkIdFilters(13)
        val worksByPeriod = WorkIdFilters(14)
        val periodSections = WorkIdFilters(15)
        val worksByAuthorGroup = WorkIdFilters(16)
        val typeSections = WorkIdFilters(17)
        val worksByKeyLookup = WorkIdFilters(18)
        val historyFolderList = WorkIdFilters(19)
        val chineseCharDb = WorkIdFilters(20)
        val dateFormatter = WorkIdFilters(21)
        val worksByType = WorkIdFilters(22)
        val preferenceStore = WorkIdFilters(23)

        /** 每部作品自成一组 */
        fun LanrotiaWork.toBeitieDataEntity(): List<LanrotiaWork> = listOf(this)

        // removes the given works from mutListAll and returns them converted
        fun List<LanrotiaWork>.mergeWorks(mutListAll: MutableList<LanrotiaWork>): List<Any?> {
            // This removes every element equal to one in the list, including duplicates, not just
            // one occurrence.
            mutListAll.removeAll(this.toSet())
            return this.map {
                it.toBeitieDataEntity()
            }
        }
    }
}

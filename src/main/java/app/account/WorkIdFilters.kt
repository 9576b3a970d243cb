/*
 * Turns an integer id into one piece of app data: DAO results, a map of simplified to traditional
 * radicals and its inverse, works grouped into sections, a date formatter or an MMKV store. invoke
 * picks the branch by id and returns Any, so each caller casts the result. The companion holds one
 * instance per id from 0 to 23, and its loader functions call those instances. Each call runs its
 * branch again, because the class keeps no result. mergeWorks takes matched works out of a shared
 * mutable list, so the order of groups in id 7 decides where a work lands.
 */
package app.account

import android.content.Context
import com.galterel.shufa.App
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.HistorySource
import com.tencent.mmkv.MMKV
import mapping.toBeitieDataEntity
import lanrotia.LanrotiaOrderType
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The id is fixed when the object is built; every id outside 0..22 falls to the else branch.
 */
class WorkIdFilters(val id:Int) :
    Function0<Any> {
    override fun invoke(): Any = when (id) {
        0 -> {
            CollectionDatabaseHolder.database.collectionDao().getAll()

        }

        // Only history entries whose page is the string form of one of these two HistorySource
        // values are returned.
        1 -> HistoryLogStore.database.historyLogDao()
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
            // Each call builds a new HashMap with 21 entries, so callers may change their copy
            // without affecting other callers.
            collationCharsMap
        }

        3 -> {
            // inverts the map: value becomes key
            val standardMap = EmptyProfile.value
            val variantCharMap = hashMapOf<Char, Char>()
            for ((key, value) in standardMap) {
                variantCharMap[value] = key
            }
            variantCharMap
        }

        4 -> {
            // One folder per tree, in allTrees order; duplicate folders are kept.
            LanrotiaDatas.allTrees.map { it.folder }.toMutableList()
        }

        5 -> {
            // Letters run A to Z. A work whose first name character belongs to several letters'
            // sets is claimed by the earliest letter only, because matches are removed from beiti.
            val map = linkedMapOf<String, List<Any?>>()
            val beiti = LanrotiaDatas.allTrees.toMutableList()
            ('A'..'Z').forEach { initial ->
                val filtered =
                    LanrotiaOrderType.orderAllByInitialIndexValue[initial]?.let { l ->
                        beiti.filter { w -> l.contains(w.name.first()) }
                    }
                // filtered is null when the letter has no index entry, so letters without an entry
                // or without matches get no key.
                if (filtered?.isNotEmpty() == true) {
                    map[initial.toString()] = filtered.map { it.toBeitieDataEntity() }
                    beiti.removeAll(filtered)
                }
            }
            // Works no letter claimed are grouped under one extra key, which is added after all
            // the letters.
            if (beiti.isNotEmpty()) {
                map["未知"] = beiti.map { it.toBeitieDataEntity() }
            }
            map
        }

        6 -> {
            LanrotiaDatas.toSectionMap(LanrotiaDatas.worksByInitial)
        }

        7 -> {
            val map = linkedMapOf<TabItem2, List<Any?>>()
            val all = LanrotiaDatas.allTrees
            val beiti = all.toMutableList()
            // Order matters here. Each mergeWorks call removes its matches from beiti, so a work
            // lands only in the first group that claims it. The filters run in this order: not
            // isTrue, author, "长卷" version, boutique, jizi, wansuiTongtian, vip. Lanrotia receives
            // only the works no group took.
            with(beiti) {
                val reference = this.filter { !it.isTrue }.mergeWorks(this)
                val wangxianzhi = this.filter { it.author == "王献之" }.mergeWorks(this)
                // A null version is treated as an empty string, so it never matches.
                val collection = this.filter { (it.version ?: "").contains("长卷") }.mergeWorks(this)
                map[TabItem2.Boutique] = this.filter { TabItem2.boutiqueNames.contains(it.name) }
                    .mergeWorks(this)
                map[TabItem2.Jizi] = this.filter { TabItem2.jiziNames.contains(it.name) }
                    .mergeWorks(this)
                map[TabItem2.WansuiTongtian] = this.filter { TabItem2.wansuiTongtianNames.contains(it.name) }
                    .mergeWorks(this)
                val vip = this.filter { it.vip }
                    .mergeWorks(this)

                // Insertion order here is not the claim order above: Boutique, Jizi,
                // WansuiTongtian, Lanrotia, VipLanrotia, Wangxianzhi, Collection, Reference.
                map[TabItem2.Lanrotia] = this.map { it.toBeitieDataEntity() }
                map[TabItem2.VipLanrotia] = vip
                map[TabItem2.Wangxianzhi] = wangxianzhi
                map[TabItem2.Collection] = collection
                map[TabItem2.Reference] = reference
            }
            LanrotiaDatas.sortSections(map)
            map
        }

        8 -> {
            LanrotiaDatas.toSectionMap(LanrotiaDatas.worksByTab)
        }

        9 -> {
            // If the DAO call throws, the stack trace is printed and an empty list is returned, so
            // loadAllWorks gets an empty list and never sees the exception.
            val list: List<Any?> = try {
                LanrotiaDatas.database.lanrotiaDao().getAllWorks()
            } catch (e: Exception) {
                println(e.printStackTrace())
                emptyList()
            }
            list
        }

        10 -> {
            val allMap = linkedMapOf<String, List<Any?>>()
            // Fonts follow FontLabel declaration order, and fonts with no works are skipped.
            // Unlike id 7, a work is never removed, so the fonts do not compete for it.
            FontLabel.entries.forEach { label ->
                LanrotiaDatas.allTrees.filter { it.font == label }.takeIf { it.isNotEmpty() }
                    ?.let { list ->
                        allMap[label.displayName] = LanrotiaDatas.sortWorks(list).map { it.toBeitieDataEntity() }
                    }

            }
            allMap
        }

        11 -> {
            LanrotiaDatas.toSectionMap(LanrotiaDatas.worksByFont)
        }

        12 -> {
            LanrotiaDatas.toSectionMap(LanrotiaDatas.worksByDynasty)
        }

        13 -> {
            val map = linkedMapOf<DynastyPeriod, List<Any?>>()
            DynastyPeriod.entries.forEach { dynastyPeriod ->
                val list: List<Any?>
                // Unknown takes only ceYear == 0. The other periods use inclusive bounds, so a
                // work can sit in several periods when ranges overlap, including a ceYear 0 work
                // whose period bounds contain 0.
                if (dynastyPeriod == DynastyPeriod.Unknown) {
                    list = LanrotiaDatas.sortWorks(LanrotiaDatas.allTrees.filter { it.ceYear == 0 })
                        .map { it.toBeitieDataEntity() }
                } else {
                    list = LanrotiaDatas.sortWorks(LanrotiaDatas.allTrees.filter {
                        it.ceYear >= dynastyPeriod.lowLimit && it.ceYear <= dynastyPeriod.upLimit
                    }.sortedBy { it.ceYear }).map { it.toBeitieDataEntity() }
                }
                map[dynastyPeriod] = list
            }
            LanrotiaDatas.sortSections(map)
            map
        }

        14 -> {
            val map = linkedMapOf<DynastyPeriod, List<Any?>>()
            // The fixed order is Late, Middle, Early, Unknown. Every list except Unknown's is
            // reversed. A period absent from worksByDynasty is skipped by return@forEach. For
            // example, without Middle the keys are Late, Early, Unknown.
            val p = arrayOf(DynastyPeriod.Late, DynastyPeriod.Middle, DynastyPeriod.Early, DynastyPeriod.Unknown)
            p.forEach { dp ->
                map[dp] =
                    LanrotiaDatas.worksByDynasty[dp]
                        ?.let { if (dp == DynastyPeriod.Unknown) it else it.reversed() }
                        ?: return@forEach
            }
            map
        }

        15 -> {
            LanrotiaDatas.toSectionMap(LanrotiaDatas.worksByDynastyDesc)
        }

        16 -> {
            val map = linkedMapOf<String, List<Any?>>()
            WorkType.entries.forEach { type ->
                LanrotiaDatas.allTrees.filter { it.type == type }.takeIf { it.isNotEmpty() }
                    ?.let { list ->
                        map[type.displayName] = LanrotiaDatas.sortWorks(list).map { it.toBeitieDataEntity() }
                    }
            }
            map
        }

        17 -> {
            LanrotiaDatas.toSectionMap(LanrotiaDatas.worksByType)
        }

        18 -> {
            // Works by id, for WorkRepository.getWorkById.
            LanrotiaDatas.allTrees.associateByTo(HashMap()) { it.id }
        }

        19 -> {
            listOf(FontLabel.Kai, FontLabel.Xing, FontLabel.Cao, FontLabel.Li, FontLabel.Zhuan)
        }

        20 -> {
            ChineseCharDatabaseHolder.database.chineseCharDao()
        }

        21 -> {
            // Each call creates a new SimpleDateFormat instance, so callers never share one
            // formatter object.
            SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        }

        22 -> {
            val map = HashMap<String, Any?>()
            // Keys are each LanrotiaType's toString, and values are its staticTxt.
            for (type in LanrotiaType.entries) {
                map[type.toString()] = type.staticTxt
            }
            map
        }
        else->{
            // MMKV is initialized with the app context before the default instance is returned,
            // and this repeats on every call.
            val context: Context = App.instance
            MMKV.initialize(context)
            MMKV.defaultMMKV()
        }
    }

    /**
     * Ids 0 to 23 each have one instance here. The loaders below call them, so each load rebuilds
     * its result.
     */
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

        // The names CollectionStore and WorkRepository's lazy lists take these by
        @JvmField
        val instance = collectionLive
        fun loadOrderedWorksByType() = folderList()
        @Suppress("UNCHECKED_CAST")
        fun loadAllWorks() = databaseWorks() as List<LanrotiaWork>
        fun loadWorksByTypeNoPin() = periodSections()
        fun loadWorksByTypePinned() = worksByAuthorGroup()
        fun loadWorksByTypeAll() = typeSections()
        fun loadOrderedWorksNoFilter() = worksByPeriod()
        fun loadWorksByTypeBothFilter() = initialSections()
        fun loadWorksByTypeFilterA() = worksByInitial()
        fun loadWorksByTypeFilterB() = dynastySections()
        fun loadWorksByTypeFilterC() = worksByCeYear()
        fun loadWorksByTypeFilterD() = tabSections()
        fun loadWorksByTypeFilterE() = worksByTab()
        fun loadWorksByTypeFilterF() = worksByFont()
        fun loadWorksByTypeFilterG() = fontSections()
        @Suppress("UNCHECKED_CAST")
        fun loadWorksById() = worksByKeyLookup() as Map<Int, LanrotiaWork>

        // removes the given works from mutListAll and returns them converted
        fun List<LanrotiaWork>.mergeWorks(mutListAll: MutableList<LanrotiaWork>): List<Any?> {
            // The receiver is turned into a set so each lookup is a set check. Every element of
            // mutListAll equal to a matched work is removed, duplicates included, while the
            // receiver itself stays unchanged for the conversion below.
            mutListAll.removeAll(this.toSet())
            return this.map {
                it.toBeitieDataEntity()
            }
        }
    }
}

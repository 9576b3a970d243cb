package app.account

import androidx.room.RoomDatabase
import com.galterel.shufa.data.ChineseCharRoomDatabase
import com.galterel.shufa.data.CollectionRoomDatabase
import com.galterel.shufa.data.HistoryLogDatabase
import com.galterel.shufa.data.LanrotiaDatabase

/*
 * Other names the data code reads these classes by, so that its lines stand as written.
 */
typealias LanrotiaDatas = WorkRepository
typealias FontLabel = CalligraphyStyle
typealias WorkType = ListFilter
typealias LanrotiaType = ListFilter
typealias TabItem2 = LanrotiaGroup

/** AppSettings 的 MMKV 读写 */
object MmkvVault {
    fun getMmkv() = AppSettings.mmkv
    fun getStringById(key: String, default: String?) = AppSettings.getString2(key, default)
    fun getBooleanById(key: String, default: Boolean) = AppSettings.getBoolean2(key, default)
    fun getIntById(key: String, default: Int) = AppSettings.getInt2(key, default)
    fun putStringById(key: String, value: String?) = AppSettings.putString2(key, value)
    fun putBooleanById(key: String, value: Boolean) = AppSettings.putBoolean2(key, value)
}

/** 登录状态变化后，按 VIP 重新决定可搜索、可集字的作品 */
object LanrotiaCatalog {
    fun reload() = WorkRepository.initSingleIds()
}

object CollectionDatabaseHolder {
    val database get() = CollectionStore.instance.database as CollectionRoomDatabase
}

object ChineseCharDatabaseHolder {
    val database get() = ChineseDatabaseFactory.databaseLazy.value as ChineseCharRoomDatabase
}

object ChineseCharDbHolder {
    @JvmField
    val databaseLazy = ChineseDatabaseFactory.databaseLazy
}

/** 简体偏旁 -> 繁体偏旁（WorkIdFilters.variantCharMap） */
object EmptyProfile {
    @Suppress("UNCHECKED_CAST")
    val value by lazy { WorkIdFilters.variantCharMap() as HashMap<Char, Char> }
}

fun RoomDatabase.historyLogDao(): HistoryLogDao = (this as HistoryLogDatabase).historyLogDao

fun RoomDatabase.lanrotiaDao(): LanrotiaDao = (this as LanrotiaDatabase).lanrotiaDao()

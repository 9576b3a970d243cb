package app.account

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.calligraphy.DateFormats
import com.galterel.shufa.data.CollectionItem
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.SearchHistory
import java.text.SimpleDateFormat
import java.util.Date

/*
 * The DAO types the databases name. Their statements are the code's own adapters
 * (SearchHistoryWriter, HistoryLogDeleteOrUpdateAdapter, JiziHistoryAdapter, CollectionItemAdapter)
 * and queries (LanrotiaDaoImpl, HistoryLogQueryCallable, JiziHistoryStore, LanrotiaTextKt); here
 * are the inserts the adapters lack.
 */

private fun SupportSQLiteStatement.bindText(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindString(index, value)

/** 与 DateParser 读回时用同一格式 */
internal fun formatDate(date: Date): String = (DateFormats.dateSeconds.value as SimpleDateFormat).format(date)

/** wxz.db 的查询，由 LanrotiaDaoImpl 实现 */
interface LanrotiaDao {
    fun getAllWorks(): ArrayList<LanrotiaWork>
    fun getSingleById(id: Int): LanrotiaSingle?
    fun getSingleIdsByWorkIds(workIds: List<Int>): ArrayList<Int>
    fun getImageById(id: Int): LanrotiaImage?
    fun getImagesByWorkId(workId: Int): List<LanrotiaImage>
    fun getImagesMatchedByText(pattern: String): List<LanrotiaImage>
    fun getSinglesByImageId(imageId: Int): List<LanrotiaSingle>
    fun searchByLike(pattern: String): List<LanrotiaSingle>
    fun getByStroke(code: String): List<LanrotiaSingle>
    fun getByStructures(structures: List<String>): List<LanrotiaSingle>
    fun getByRadicals(radicals: List<String>): List<LanrotiaSingle>
}

/** chinese.db：查询写在 LanrotiaTextKt 里，经 db 执行 */
class ChineseCharDao(@JvmField val db: RoomDatabase)

/** AppDatabase 中待上传的搜索记录（HistoryDao 以 SearchHistoryDao 读它） */
class SearchHistoryDaoImpl(database: RoomDatabase) : SearchHistoryDao(database)

open class SearchHistoryDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val insertionAdapter = object : EntityInsertionAdapter<SearchHistory>(database) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `SearchHistory` (`ID`,`Time`,`Device`,`User`,`SearchLine`,`OsVersion`,`AppVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SearchHistory) {
            statement.bindLong(1, entity.ID.toLong())
            statement.bindText(2, entity.Time)
            statement.bindText(3, entity.Device)
            statement.bindText(4, entity.User)
            statement.bindText(5, entity.SearchLine)
            statement.bindText(6, entity.OsVersion)
            statement.bindText(7, entity.AppVersion)
        }
    }

    @JvmField
    val deletionAdapter = SearchHistoryWriter(database, 0)
}

/** CollectionDao 的插入语句（CollectionDao 的 Room 构造里叫它 EntityDeleter，mode 只有 0） */
class EntityDeleter(private val dao: CollectionDao, database: RoomDatabase, private val mode: Int) :
    EntityInsertionAdapter<CollectionItem>(database) {
    override fun createQuery() =
        "INSERT OR ABORT INTO `CollectionItem` (`id`,`type`,`time`,`title`,`subTitle`,`collectionId`,`description`,`imageUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: CollectionItem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, CollectionDao.typeToString(dao, entity.type))
        statement.bindText(3, entity.time?.let(::formatDate))
        statement.bindString(4, entity.title)
        statement.bindString(5, entity.subTitle)
        statement.bindLong(6, entity.collectionId.toLong())
        statement.bindText(7, entity.description)
        statement.bindText(8, entity.imageUrl)
    }
}

/** 历史记录 */
class HistoryLogDao(@JvmField val database: RoomDatabase) {
    private var dateParser: DateParser? = null
    private val insertionAdapter = object : EntityInsertionAdapter<HistoryLog>(database) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `HistoryLog` (`id`,`text`,`time`,`page`,`extra`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: HistoryLog) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.text)
            statement.bindString(3, formatDate(entity.time))
            statement.bindString(4, entity.page.name)
            statement.bindText(5, entity.extra)
        }
    }
    private val deletionAdapter = HistoryLogDeleteOrUpdateAdapter(this, database, 0)
    private val updateAdapter = HistoryLogDeleteOrUpdateAdapter(this, database, 1)
    private val deleteByPageStatement = DeleteHistoryByPageStatement(database)

    @Synchronized
    fun getDateParser(): DateParser =
        dateParser ?: database.getTypeConverter(DateParser::class.java)!!.also { dateParser = it }

    fun insertAndReturnId(e: HistoryLog): Long = database.runInTransaction<Long> { insertionAdapter.insertAndReturnId(e) }

    fun update(e: HistoryLog) = database.runInTransaction { updateAdapter.handle(e) }

    fun delete(e: HistoryLog) = database.runInTransaction { deletionAdapter.handle(e) }

    fun deleteByPage(page: String) {
        val statement = deleteByPageStatement.acquire()
        statement.bindString(1, page)
        try {
            database.runInTransaction { statement.executeUpdateDelete() }
        } finally {
            deleteByPageStatement.release(statement)
        }
    }

    private fun query(sql: String, vararg args: String): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(sql, args.size).apply { args.forEachIndexed { i, a -> bindString(i + 1, a) } }

    @Suppress("UNCHECKED_CAST")
    fun getAllHistoryLog(page: String): List<HistoryLog> =
        HistoryLogQueryCallable(this, query("select * from HistoryLog where page = ? order by time desc", page), 0)
            .call() as List<HistoryLog>

    fun getLog(id: Int): HistoryLog? =
        (HistoryLogQueryCallable(this, query("select * from HistoryLog where id = ?", id.toString()), 0).call() as List<*>)
            .firstOrNull() as HistoryLog?

    fun observeAllHistoryLog(page: String): LiveData<List<HistoryLog>> =
        database.invalidationTracker.createLiveData(
            arrayOf("HistoryLog"), false,
            HistoryLogQueryCallable(this, query("select * from HistoryLog where page = ? order by time desc", page), 0)
        ) as LiveData<List<HistoryLog>>

    fun getByPages(pages: List<String>): LiveData<List<HistoryLog>> =
        database.invalidationTracker.createLiveData(
            arrayOf("HistoryLog"), false,
            HistoryLogQueryCallable(
                this,
                query("select * from HistoryLog where page in (${pages.joinToString(",") { "?" }}) order by time desc", *pages.toTypedArray()),
                1
            )
        ) as LiveData<List<HistoryLog>>

    companion object {
        @JvmStatic
        fun toHistorySource(value: String): HistorySource = HistorySource.valueOf(value)

        @JvmStatic
        fun toPageString(dao: HistoryLogDao, page: HistorySource): String = page.name
    }
}

/** 集字记录 */
class JiziHistoryDao(@JvmField val database: RoomDatabase) {
    private val insertionAdapter = object : EntityInsertionAdapter<JiziHistory>(database) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `JiziHistory` (`id`,`time`,`c`,`selected`,`logId`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: JiziHistory) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.time)
            statement.bindLong(3, entity.c.code.toLong())
            statement.bindString(4, entity.selected)
            statement.bindLong(5, entity.logId.toLong())
        }
    }
    private val deletionAdapter = JiziHistoryAdapter(database, 0)
    private val updateAdapter = JiziHistoryAdapter(database, 1)

    fun insert(history: JiziHistory): Long = database.runInTransaction<Long> { insertionAdapter.insertAndReturnId(history) }

    fun update(history: JiziHistory) = database.runInTransaction { updateAdapter.handle(history) }

    fun delete(history: JiziHistory) = database.runInTransaction { deletionAdapter.handle(history) }
}

/** 各数据库的单例持有者：首次用到 database 时才建库 */
abstract class DatabaseProvider {
    val database: RoomDatabase by lazy { createDatabase() }

    fun database() = database

    abstract fun createDatabase(): RoomDatabase
}

/** HistoryLogStore、HistoryDao 的持有者，与 DatabaseProvider 相同 */
abstract class DatabaseHolder {
    val database: RoomDatabase by lazy { buildDatabase() }

    fun database() = database

    abstract fun buildDatabase(): RoomDatabase
}

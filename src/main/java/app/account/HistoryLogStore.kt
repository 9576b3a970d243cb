/*
 * Keeps each page's history records in a Room database and mirrors them in two per-page caches:
 * Compose state and LiveData. pageLogsState loads a page's list once, and saveLog writes to the
 * database and then replaces that cached list. This way, readers of the state see each save
 * without querying again.
 */
package app.account

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.room.RoomDatabase
import app.base.appContext
import app.text.hasText
import com.galterel.shufa.App
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.data.HistoryLogDatabase
import com.galterel.shufa.data.HistorySource
import java.util.Date

/**
 * @Description 历史记录数据库操作类
 */
object HistoryLogStore : DatabaseHolder() {

    /**
     * One state per page, loaded once from getAllHistoryLog; saveLog is what keeps it in step with
     * later writes.
     */
    private val stateLogsByPage = hashMapOf<HistorySource, MutableState<List<HistoryLog>>>()
    private val liveLogsByPage = hashMapOf<HistorySource, LiveData<List<HistoryLog>>>()

    /**
     * Main-thread queries are allowed because saveLog and pageLogsState read and write
     * synchronously.
     */
    override fun buildDatabase(): RoomDatabase {
        val context: Context = App.instance
        return Room.databaseBuilder(
            context = appContext(),
            klass = HistoryLogDatabase::class.java,
            name = "history.db"
        )
            .allowMainThreadQueries()
            .addTypeConverter(DateParser())
            .build()
    }

    /**
     * 存储一条记录，返回其id；文本无效时返回-1
     */
    @JvmStatic
    fun saveLog(page: HistorySource, txt: String, extra: String?): Int {
        // Text failing hasText returns -1 and touches neither the database nor the state.
        if (txt.hasText()) {
            // Edits go to a copy, which is assigned back in one step at the end.
            val logs = pageLogsState(page = page).value.toMutableList()
            var log: HistoryLog? = null
            //查下有没有重复的，有就就更新时间
            logs.forEach {
                // Only the first match is used.
                if (log == null && it.text == txt && it.page == page) {
                    log = it
                }
            }
            // A repeated text keeps its id and its place in the list. Its fields change on the
            // same object the state already holds.
            val id = if (log != null) {//更新时间
                log!!.extra = extra
                log!!.time = Date()
                (database() as HistoryLogDatabase).historyLogDao.update(e = log!!)
                log!!.id
            } else {
                // At 40 entries, the last one is deleted first, so a new insert leaves 40. For
                // example, 40 becomes 39, then 40.
                log = HistoryLog(
                    id = 0,
                    text = txt,
                    time = Date(),
                    page = page,
                    extra = extra
                )
                //判断数量，数量多就删除最老的
                if (logs.size >= 40) {
                    //尾部最老的一个
                    val oldLog = logs.lastOrNull()!!
                    (database() as HistoryLogDatabase).historyLogDao.delete(e = oldLog)
                    logs.remove(element = oldLog)
                }
                val newId = (database() as HistoryLogDatabase).historyLogDao.insertAndReturnId(
                    e = log!!
                ).toInt()
                // The cached entry takes the new row's id, so a later update or delete finds it.
                log!!.id = newId
                //头部添加一个
                logs.add(element = log!!, index = 0)
                newId
            }
            //然后更新state,相当于数据库更新后，状态也更新
            pageLogsState(page = page).value = logs
            return id
        } else {
            return -1
        }
    }

    fun observeLogs(page: HistorySource): LiveData<List<HistoryLog>> {
        // The DAO gets the page as its toString() text. The LiveData is then reused for every
        // later call.
        if (!liveLogsByPage.containsKey(key = page)) {
            liveLogsByPage[page] =
                (database() as HistoryLogDatabase).historyLogDao.observeAllHistoryLog(page = page.toString())
        }
        return liveLogsByPage[page]!!
    }

    fun pageLogsState(page: HistorySource): MutableState<List<HistoryLog>> {
        if (!stateLogsByPage.containsKey(key = page)) {
            stateLogsByPage[page] = mutableStateOf(
                value = (database() as HistoryLogDatabase).historyLogDao.getAllHistoryLog(page = page.toString()),
            )
        }
        return stateLogsByPage[page]!!
    }

}

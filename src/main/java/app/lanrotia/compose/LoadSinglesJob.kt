/*
 * Loads every LanrotiaSingle row of one work from Room with a hand-built query and maps each
 * cursor row to an entity. It appends the resulting list to the activity's view model, then
 * switches to the main thread to refresh the tab UI. The database read runs on whatever dispatcher
 * calls run, not inside withContext.
 */
package app.lanrotia.compose

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import com.galterel.shufa.ui.lanrotia.getViewModel
import app.account.LanrotiaDaoImpl
import app.account.WorkRepository
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.AllSingleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSinglesJob(
    private val workId: Int,
    private val activity: AllSingleActivity,
) {
    suspend fun run() {
        val repository = WorkRepository.instance
        val dao = repository.getDao() as LanrotiaDaoImpl
        // index is quoted because INDEX is an SQL keyword; rows come back sorted by it.
        val sql = "select * from LanrotiaSingle where workId = ? order by `index`"
        // Acquires a pooled statement with one argument slot, matching the single placeholder. It
        // must be released, which the finally block does.
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        statement.bindLong(1, workId.toLong())
        val db = dao.database
        // Throws if called inside a suspending Room transaction, since this query runs
        // synchronously on the current thread.
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, statement, false, null as CancellationSignal?)
        val result = ArrayList<LanrotiaSingle>()
        try {
            // Column positions are looked up once before the loop. A missing column throws, and
            // the finally block still closes the cursor.
            val idCol = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val imageCol = CursorUtil.getColumnIndexOrThrow(cursor, "index")
            val fileCol = CursorUtil.getColumnIndexOrThrow(cursor, "fileName")
            val nameCol = CursorUtil.getColumnIndexOrThrow(cursor, "imageName")
            val pathCol = CursorUtil.getColumnIndexOrThrow(cursor, "path")
            val charCol = CursorUtil.getColumnIndexOrThrow(cursor, "chars")
            val scoreCol = CursorUtil.getColumnIndexOrThrow(cursor, "imageId")
            val ratingCol = CursorUtil.getColumnIndexOrThrow(cursor, "workId")
            val editCol = CursorUtil.getColumnIndexOrThrow(cursor, "brokenLevel")
            val countCol = CursorUtil.getColumnIndexOrThrow(cursor, "repeat")
            val sizeCol = CursorUtil.getColumnIndexOrThrow(cursor, "lian")
            val groupCol = CursorUtil.getColumnIndexOrThrow(cursor, "radical")
            val structureCol = CursorUtil.getColumnIndexOrThrow(cursor, "structure")
            val strokesCol = CursorUtil.getColumnIndexOrThrow(cursor, "strokeCount")
            val boxCol = CursorUtil.getColumnIndexOrThrow(cursor, "strokes")
            val modeCol = CursorUtil.getColumnIndexOrThrow(cursor, "components")
            val patternCol = CursorUtil.getColumnIndexOrThrow(cursor, "mainComponents")
            val numberCol = CursorUtil.getColumnIndexOrThrow(cursor, "box")
            val letterCol = CursorUtil.getColumnIndexOrThrow(cursor, "font")
            while (cursor.moveToNext()) {
                val item = LanrotiaSingle()
                item.id = cursor.getInt(idCol)
                item.index = cursor.getInt(imageCol)
                // Text columns are null-checked before reading, so a NULL stays null on the
                // entity. Integer columns are read without that check.
                item.fileName = if (cursor.isNull(fileCol)) null else cursor.getString(fileCol)
                item.imageName = if (cursor.isNull(nameCol)) null else cursor.getString(nameCol)
                item.path = if (cursor.isNull(pathCol)) null else cursor.getString(pathCol)
                item.chars = if (cursor.isNull(charCol)) null else cursor.getString(charCol)
                item.imageId = cursor.getInt(scoreCol)
                item.workId = cursor.getInt(ratingCol)
                item.brokenLevel = cursor.getInt(editCol)
                // repeat and lian are stored as integers, and any nonzero value maps to true: 2
                // gives true and 0 gives false.
                item.repeat = cursor.getInt(countCol) != 0
                item.lian = cursor.getInt(sizeCol) != 0
                item.radical = if (cursor.isNull(groupCol)) null else cursor.getString(groupCol)
                item.structure = if (cursor.isNull(structureCol)) null else cursor.getString(structureCol)
                item.strokeCount = cursor.getInt(strokesCol)
                item.strokes = if (cursor.isNull(boxCol)) null else cursor.getString(boxCol)
                item.components = if (cursor.isNull(modeCol)) null else cursor.getString(modeCol)
                item.mainComponents = if (cursor.isNull(patternCol)) null else cursor.getString(patternCol)
                item.box = if (cursor.isNull(numberCol)) null else cursor.getString(numberCol)
                // font is read without a null check and converted by parseStyle.
                item.font = LanrotiaDaoImpl.parseStyle(cursor.getString(letterCol))
                result.add(item)
            }
        } finally {
            cursor.close()
            statement.release()
        }
        val viewModel = activity.getViewModel()
        // Appends rather than replaces, so running twice for the same work leaves each row in the
        // list twice.
        viewModel.singles.addAll(result)
        // Continue on the main thread once the singles are loaded
        withContext(Dispatchers.Main) {
            TabItem(activity).ToggleMapItems()
        }
    }
}

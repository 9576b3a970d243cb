/*
 * Runs a prepared HistoryLog SELECT each time it is called and maps every row to a HistoryLog,
 * turning stored time text into a Date and page text into a HistorySource. The two kind branches
 * run the same mapping. The callable owns the bound query for its whole life: each call closes its
 * own cursor, but the query is released only in finalize, so the same callable can be run again.
 */
package app.account;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galterel.shufa.data.HistoryLog;
import com.galterel.shufa.data.HistorySource;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class HistoryLogQueryCallable implements Callable {
    public final int kind;
    public final HistoryLogDao dao;
    /**
     * Bound query owned by this callable; it stays valid until finalize releases it.
     */
    public final RoomSQLiteQuery query;

    public HistoryLogQueryCallable(HistoryLogDao historyLogDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = historyLogDao;
        this.query = roomSQLiteQuery;
    }

    /**
     * Columns are found by name, so a result set missing any of id, text, time, page or extra
     * throws.
     */
    public final ArrayList queryLogs() {
        int columnIndexOrThrow;
        int columnIndexOrThrow2;
        int columnIndexOrThrow3;
        int columnIndexOrThrow4;
        int columnIndexOrThrow5;
        ArrayList historyLogs;
        switch (this.kind) {
            case 0:
                Cursor cursor = DBUtil.query((RoomDatabase) this.dao.database, this.query, false, null);
                try {
                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "page");
                    columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
                    // Sized from the row count; no rows gives an empty list.
                    historyLogs = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(columnIndexOrThrow);
                        String text = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        String timeString = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        // getClass throws NullPointerException if the DAO has no date parser;
                        // parseDate itself is static and receives the possibly null time text.
                        this.dao.getDateParser().getClass();
                        Date time = DateParser.parseDate(timeString);
                        // Page is read without an isNull check and passed straight to
                        // toHistorySource.
                        HistorySource page = HistoryLogDao.toHistorySource(cursor.getString(columnIndexOrThrow4));
                        String extra = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        HistoryLog historyLog = new HistoryLog(id, text, time, page, extra);
                        historyLogs.add(historyLog);
                    }
                } finally {
                    // Only the cursor is closed here; the query stays bound so the next call can
                    // reuse it.
                    cursor.close();
                }
                return historyLogs;
            default:
                Cursor cursor2 = DBUtil.query((RoomDatabase) this.dao.database, this.query, false, null);
                try {
                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor2, "text");
                    columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor2, "time");
                    columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor2, "page");
                    columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor2, "extra");
                    historyLogs = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        int id = cursor2.getInt(columnIndexOrThrow);
                        String text = cursor2.isNull(columnIndexOrThrow2) ? null : cursor2.getString(columnIndexOrThrow2);
                        String timeString2 = cursor2.isNull(columnIndexOrThrow3) ? null : cursor2.getString(columnIndexOrThrow3);
                        this.dao.getDateParser().getClass();
                        Date time2 = DateParser.parseDate(timeString2);
                        HistorySource page = HistoryLogDao.toHistorySource(cursor2.getString(columnIndexOrThrow4));
                        String extra = cursor2.isNull(columnIndexOrThrow5) ? null : cursor2.getString(columnIndexOrThrow5);
                        HistoryLog historyLog = new HistoryLog(id, text, time2, page, extra);
                        historyLogs.add(historyLog);
                    }
                } finally {
                    cursor2.close();
                }
                return historyLogs;
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryLogs();
            default:
                return queryLogs();
        }
    }
}

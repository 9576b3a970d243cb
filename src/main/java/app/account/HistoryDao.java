/*
 * Keeps a single shared holder for the database file named "SearchHistory" and runs its
 * SearchHistory queries directly on the calling thread. getDatabase, inherited from
 * DatabaseHolder, supplies the instance that each method passes to the DAO. getAllHistory and
 * deleteHistory are plain reads and deletes. recordCrash turns an exception into a SearchHistory
 * row. It skips the insert when a row with the identical message was stored less than a minute
 * earlier, and otherwise adds date, device, user and app details before inserting.
 */
package app.account;

import android.database.Cursor;
import android.os.Build;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galterel.shufa.App;
import com.galterel.shufa.data.AppDatabase;
import com.galterel.shufa.data.SearchHistory;

import app.calligraphy.DateFormats;
import app.calligraphy.UiHelper;
import app.context.AppContextProvider;
import device.DeviceInfo;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class HistoryDao extends DatabaseHolder {

    /**
     * The single shared instance; callers reach the database only through it.
     */
    public static final HistoryDao INSTANCE = new HistoryDao();

    @Override
    public final RoomDatabase buildDatabase() {
        // Built from the application context, so the database is not tied to any one screen.
        RoomDatabase database = Room.databaseBuilder(AppContextProvider.getContext(), AppDatabase.class, "SearchHistory").build();
        Intrinsics.checkNotNullExpressionValue(database, "build(...)");
        return (AppDatabase) database;
    }

    /**
     * Returns every stored row in cursor order, or an empty list for an empty table.
     */
    public final ArrayList<SearchHistory> getAllHistory() {
        SearchHistoryDao dao = ((AppDatabase) getDatabase()).searchHistoryDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistory", 0);
        RoomDatabase database = (RoomDatabase) dao.database;
        // Room throws here if the call happens inside a suspending transaction, because this query
        // runs synchronously.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<SearchHistory> list;
        try {
            // Columns are looked up by name, and a missing column throws instead of giving -1.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "Time");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "Device");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "User");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "SearchLine");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "OsVersion");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "AppVersion");
            // Sized from the row count so the list does not grow while filling.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(columnIndexOrThrow);
                // Nullable text columns become null in the entity; only ID is read as a plain int.
                String time = cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1);
                String device = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String user = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String searchLine = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String osVersion = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String appVersion = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                list.add(new SearchHistory(id, time, device, user, searchLine, osVersion, appVersion));
            }
        } finally {
            // Closing the cursor and releasing the pooled query happen even when mapping throws;
            // the query must not be used after release.
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Deletes the given entry through the DAO's deletion adapter; a row that no longer exists
     * simply affects nothing.
     */
    public final void deleteHistory(SearchHistory log) {
        Intrinsics.checkNotNullParameter(log, "log");
        SearchHistoryDao dao = ((AppDatabase) getDatabase()).searchHistoryDao();
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        // The delete commits only if setTransactionSuccessful is reached; if handle throws,
        // endTransaction rolls back.
        database.beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) dao.deletionAdapter).handle(log);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Records an exception unless the identical message was stored within the last 60 seconds.
     */
    public final void recordCrash(String where, Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        StringWriter stackTraceWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stackTraceWriter);
        exception.printStackTrace(printWriter);
        printWriter.flush();
        String stackTrace = stackTraceWriter.toString();
        Intrinsics.checkNotNullExpressionValue(stackTrace, "toString(...)");
        // For example, where "Upload" gives "[Upload]\n" followed by the full trace, and a null
        // where gives "[null]".
        String exceptionMessage = "[" + where + "]\n" + stackTrace;
        // Label used when nobody is logged in; it is replaced below by the user name and login
        // source.
        String id = "User";
        SearchHistoryDao dao = ((AppDatabase) getDatabase()).searchHistoryDao();
        // Matches on exact text, so only the same location and the same stack trace count as a
        // duplicate.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistory where SearchLine == ?", 1);
        if (exceptionMessage == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, exceptionMessage);
        }
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList sameExceptions;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "Time");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "Device");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "User");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "SearchLine");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "OsVersion");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "AppVersion");
            int count = cursor.getCount();
            sameExceptions = new ArrayList<>(count);
            while (cursor.moveToNext()) {
                int rowId = cursor.getInt(columnIndexOrThrow);
                String time = cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1);
                String device = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String user = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String searchLine = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String osVersion = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String appVersion = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                sameExceptions.add(new SearchHistory(rowId, time, device, user, searchLine, osVersion, appVersion));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // the same exception recorded less than a minute ago is not recorded again
        if (!sameExceptions.isEmpty()) {
            ArrayList recentExceptions = new ArrayList<>();
            for (Object item : sameExceptions) {
                SearchHistory history = (SearchHistory) item;
                Lazy lookupKey = DateFormats.dateSeconds;
                String time = history.getTime();
                // A matching row with a null Time throws here and stops the recording.
                Intrinsics.checkNotNull(time);
                Date now = new Date();
                Date loggedAt = null;
                // A Time that fails to parse leaves loggedAt null, so that row is not counted as
                // recent.
                try {
                    loggedAt = ((SimpleDateFormat) DateFormats.dateSeconds.getValue()).parse(time);
                } catch (Exception e) {
                }
                // The gap is in whole seconds, truncated: 59.9 s gives 59 and counts as recent,
                // while 60.0 s gives 60 and does not; abs also counts times up to a minute in the
                // future.
                if (loggedAt != null && Math.abs(now.getTime() - loggedAt.getTime()) / 1000 < 60) {
                    recentExceptions.add(item);
                }
            }
            // One recent match is enough to skip the insert.
            if (!recentExceptions.isEmpty()) {
                return;
            }
        }
        Lazy lookupKey = DateFormats.dateSeconds;
        Date currentDate = new Date();
        // Written with the same dateSeconds formatter used for parsing above, so later duplicate
        // checks can read this row's time.
        String formattedCurrentDate = ((SimpleDateFormat) DateFormats.dateSeconds.getValue()).format(currentDate);
        Intrinsics.checkNotNullExpressionValue(formattedCurrentDate, "format(...)");
        DeviceInfo deviceInfo = App.deviceInfo;
        // With device info unset, this throws after the duplicate query has already run, and
        // nothing is inserted.
        if (deviceInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
            throw null;
        }
        StringBuilder sb = new StringBuilder();
        // Date, device summary and Android release are joined with no separator, for example
        // "<date><summary>(Android: 13)".
        sb.append(formattedCurrentDate);
        sb.append(deviceInfo.getSummary());
        sb.append("(Android: ");
        sb.append(Build.VERSION.RELEASE);
        sb.append(')');
        String summary = sb.toString();
        // A logged-in user is stored as "name(source display name)" instead of "User".
        if (UserSession.isLoggedIn()) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(UserSession.getUserName());
            sb2.append("(");
            AuthRegion loginIdentity = UserSession.loadLoginSource();
            sb2.append(loginIdentity.getDisplayName());
            sb2.append(")");
            id = sb2.toString();
        }
        StringBuilder sb3 = new StringBuilder();
        // The app label is the localized app name followed directly by "1.9", with no separator.
        sb3.append(UiHelper.toLocalVariant("app_name"));
        sb3.append("1.9");
        // Constructor order is id, time, device, user, search line, OS version, app version, so
        // the message goes into SearchLine and "Exception" fills the OS version slot.
        SearchHistory historyLog = new SearchHistory(0, formattedCurrentDate, summary, id, exceptionMessage, "Exception", sb3.toString());
        SearchHistoryDao historyDao = ((AppDatabase) getDatabase()).searchHistoryDao();
        RoomDatabase roomDatabase = (RoomDatabase) historyDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The insert commits only if no exception occurs before setTransactionSuccessful.
        roomDatabase.beginTransaction();
        try {
            ((EntityInsertionAdapter) historyDao.insertionAdapter).insert(historyLog);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

/*
 * Returns the saved history rows for one character, newest first, caching the result per
 * character. On a cache miss it queries the database, reads each row into a JiziHistory and stores
 * the list in a concurrent map keyed by the character. Later calls with the same character return
 * the cached list without touching the database.
 */
package app.account;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.context.AppContextProvider;

import com.galterel.shufa.App;
import com.galterel.shufa.data.JiziHistoryDatabase;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class JiziHistoryStore extends DatabaseProvider {
  public static final JiziHistoryStore instance = new JiziHistoryStore();
  /**
   * Raw ConcurrentHashMap from Character to the list of rows read for that character.
   */
  public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();

  @Override
  public final RoomDatabase createDatabase() {
    Context appContext = App.instance;
    RoomDatabase database =
        Room.databaseBuilder(
                AppContextProvider.getContext(), JiziHistoryDatabase.class, "jiziHistory.db")
            .allowMainThreadQueries()
            .build();
    Intrinsics.checkNotNullExpressionValue(database, "build(...)");
    return (JiziHistoryDatabase) database;
  }

  public final List queryHistory(char c) {
    ConcurrentHashMap historyCache = cache;
    Character key = Character.valueOf(c);
    List list = (List) historyCache.get(key);
    if (list == null) {
      JiziHistoryDao dao = ((JiziHistoryDatabase) this.getDatabase()).getJiziHistoryDao();
      dao.getClass();

      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
          "select * from JiziHistory where c = ? order by time desc", 1);
      // The character is bound as its numeric code, e.g. 'A' binds 65, matching how the c column
      // is read back with getInt.
      query.bindLong(1, c);
      ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
      // The cursor is used directly, without copying.
      Cursor cursor = DBUtil.query((RoomDatabase) dao.database, query, false, null);

      ArrayList rows;
      try {
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
        int charIndex = CursorUtil.getColumnIndexOrThrow(cursor, "c");
        int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
        int logIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logId");
        // Presized to the row count so the list does not grow while filling.
        rows = new ArrayList<>(cursor.getCount());

        while (cursor.moveToNext()) {
          // selected may be NULL in the table and is kept as null rather than an empty string.
          rows.add(new JiziHistory(cursor.getLong(idIndex), cursor.getLong(timeIndex),
                     (char) cursor.getInt(charIndex),
                     cursor.isNull(selectedIndex) ? null : cursor.getString(selectedIndex),
                     cursor.getInt(logIdIndex)));
        }
      } finally {
        // Closing and releasing in finally returns the pooled query even if a column lookup
        // throws.
        cursor.close();
        query.release();
      }

      // The cache holds the rows in query order, while this call returns a time-descending copy;
      // since the SQL already orders by time desc, both lists have the same order.
      historyCache.put(key, rows);
      list = CollectionsKt.sortedWith(rows, (a, b) -> Long.compare(((JiziHistory) b).time, ((JiziHistory) a).time));
    }

    return list;
  }
}

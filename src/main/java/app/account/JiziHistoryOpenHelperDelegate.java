/*
 * Room open-helper callbacks for the single-table history database at schema version 1. Room calls
 * createAllTables on a new file, onValidateSchema to compare the real JiziHistory table with the
 * expected layout, and dropAllTables during destructive migration. onCreate, onOpen and
 * dropAllTables forward to each callback registered on the database when that list is non-null.
 * onOpen first hands the connection to the database and starts its invalidation tracker.
 */
package app.account;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galterel.shufa.data.JiziHistoryDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class JiziHistoryOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final JiziHistoryDatabase_Impl database;

    public JiziHistoryOpenHelperDelegate(JiziHistoryDatabase_Impl jiziHistoryDatabase_Impl) {
        // 1 is the schema version Room compares with the file's version to decide whether to
        // migrate.
        super(1);
        this.database = jiziHistoryDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Columns here must match onValidateSchema and the adapter's UPDATE text; AUTOINCREMENT
        // stops SQLite from reusing ids of deleted rows.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `JiziHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `c` INTEGER NOT NULL, `selected` TEXT NOT NULL, `logId` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash that Room checks on later opens against the one it
        // expects for this schema.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97663d025fa4dc9875e7bdb4b9af29a0')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `JiziHistory`");
        JiziHistoryDatabase_Impl jiziHistoryDatabase_Impl = this.database;
        // Callbacks are re-read by index on each pass; a null list means none were registered.
        if (JiziHistoryDatabase_Impl.getCallbacks(jiziHistoryDatabase_Impl) != null) {
            int size = JiziHistoryDatabase_Impl.getCallbacks(jiziHistoryDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) JiziHistoryDatabase_Impl.getCallbacks(jiziHistoryDatabase_Impl).get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        JiziHistoryDatabase_Impl jiziHistoryDatabase_Impl = this.database;
        if (JiziHistoryDatabase_Impl.getCallbacks(jiziHistoryDatabase_Impl) != null) {
            int size = JiziHistoryDatabase_Impl.getCallbacks(jiziHistoryDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) JiziHistoryDatabase_Impl.getCallbacks(jiziHistoryDatabase_Impl).get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        JiziHistoryDatabase_Impl jiziHistoryDatabase_Impl = this.database;
        // Connection and tracker are set up before the callbacks, so callbacks run against a
        // database that already tracks table changes.
        JiziHistoryDatabase_Impl.setDatabase(jiziHistoryDatabase_Impl, supportSQLiteDatabase);
        jiziHistoryDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
        if (JiziHistoryDatabase_Impl.getCallbacks(jiziHistoryDatabase_Impl) != null) {
            int size = JiziHistoryDatabase_Impl.getCallbacks(jiziHistoryDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) JiziHistoryDatabase_Impl.getCallbacks(jiziHistoryDatabase_Impl).get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Drops Room's FTS content-sync triggers before migrating; this schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap hashMap = new HashMap(5);
        // Arguments are name, SQL type, not-null, primary-key position (1 for id, 0 elsewhere),
        // default value and a source flag; all five columns are NOT NULL.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        hashMap.put("c", new TableInfo.Column("c", "INTEGER", true, 0, null, 1));
        hashMap.put("selected", new TableInfo.Column("selected", "TEXT", true, 0, null, 1));
        hashMap.put("logId", new TableInfo.Column("logId", "INTEGER", true, 0, null, 1));
        // No foreign keys and no indices are expected.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("JiziHistory", hashMap, hashSet, hashSet2);
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "JiziHistory");
        // TableInfo equality compares columns, keys and indices; any mismatch yields a failed
        // result whose message lists the expected and found layouts.
        if (tableInfo.equals(read)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
        }
        return new androidx.room.RoomOpenHelper.ValidationResult(false, "JiziHistory(com.galterel.shufa.data.JiziHistory).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
    }
}

package app.account;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galterel.shufa.data.HistoryLogDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room open delegate for history.db at schema version 2.
 */
public final class HistoryLogOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final HistoryLogDatabase_Impl database;

    public HistoryLogOpenHelperDelegate(HistoryLogDatabase_Impl impl) {
        super(2);
        this.database = impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `HistoryLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `time` TEXT NOT NULL, `page` TEXT NOT NULL, `extra` TEXT)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c576e0eac543aab3639cafa78aff03f')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `HistoryLog`");
        HistoryLogDatabase_Impl impl = this.database;
        if (HistoryLogDatabase_Impl.getCallbacks(impl) != null) {
            int size = HistoryLogDatabase_Impl.getCallbacks(impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) HistoryLogDatabase_Impl.getCallbacks(impl).get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        HistoryLogDatabase_Impl impl = this.database;
        if (HistoryLogDatabase_Impl.getCallbacks(impl) != null) {
            int size = HistoryLogDatabase_Impl.getCallbacks(impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) HistoryLogDatabase_Impl.getCallbacks(impl).get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        HistoryLogDatabase_Impl impl = this.database;
        HistoryLogDatabase_Impl.setDatabase(impl, supportSQLiteDatabase);
        impl.internalInitInvalidationTracker(supportSQLiteDatabase);
        if (HistoryLogDatabase_Impl.getCallbacks(impl) != null) {
            int size = HistoryLogDatabase_Impl.getCallbacks(impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) HistoryLogDatabase_Impl.getCallbacks(impl).get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap hashMap = new HashMap(5);
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        hashMap.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        hashMap.put("page", new TableInfo.Column("page", "TEXT", true, 0, null, 1));
        hashMap.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, 1));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("HistoryLog", hashMap, hashSet, hashSet2);
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "HistoryLog");
        if (tableInfo.equals(read)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
        }
        return new androidx.room.RoomOpenHelper.ValidationResult(false, "HistoryLog(com.galterel.shufa.data.HistoryLog).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
    }
}

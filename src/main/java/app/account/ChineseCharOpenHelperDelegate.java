/*
 * Defines schema version 1 of a Room database that holds a single ChineseChar table.
 * RoomOpenHelper calls these hooks to create or drop that table, to forward create, open and
 * destructive-migration events to the database's registered callbacks, and to compare the table
 * found in an existing file with the expected column set. createAllTables also writes an identity
 * hash into room_master_table, which Room reads on later opens. onOpen first binds the opened
 * connection to the database object and starts its invalidation tracker, and only then runs the
 * callbacks.
 */
package app.account;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galterel.shufa.data.ChineseCharRoomDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class ChineseCharOpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * The owning database; this delegate reads its callback list and hands it the opened
     * connection.
     */
    public final ChineseCharRoomDatabase_Impl database;

    public ChineseCharOpenHelperDelegate(ChineseCharRoomDatabase_Impl chineseCharRoomDatabase_Impl) {
        // Passes schema version 1 to the base delegate, which RoomOpenHelper compares with the
        // version stored in the file.
        super(1);
        this.database = chineseCharRoomDatabase_Impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The NOT NULL columns here (id, character, structure, strokeCount, monogram, checked)
        // must match the notNull flags in onValidateSchema, or validation fails on the next open.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ChineseChar` (`id` INTEGER NOT NULL, `unicode` TEXT, `character` TEXT NOT NULL, `radical` TEXT, `structure` TEXT NOT NULL, `strokeCount` INTEGER NOT NULL, `strokes` TEXT, `components` TEXT, `mainComponents` TEXT, `monogram` INTEGER NOT NULL, `checked` INTEGER NOT NULL, `lastUpdate` TEXT, `examples` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row even if table creation runs more than once.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '558492e9f30a1393b01939d0d6db7eb2')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF EXISTS lets the drop succeed on a file that never had the table.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ChineseChar`");
        ChineseCharRoomDatabase_Impl chineseCharRoomDatabase_Impl = this.database;
        // The callback list may be null when no callbacks were registered, so it is checked before
        // its size is read.
        if (ChineseCharRoomDatabase_Impl.getCallbacks1(chineseCharRoomDatabase_Impl) != null) {
            // The size is read once, and each callback is then told about the destructive
            // migration in list order.
            int size = ChineseCharRoomDatabase_Impl.getCallbacks2(chineseCharRoomDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ChineseCharRoomDatabase_Impl.getCallbacks4(chineseCharRoomDatabase_Impl).get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        ChineseCharRoomDatabase_Impl chineseCharRoomDatabase_Impl = this.database;
        // Same null guard as above; each registered callback gets onCreate after the tables exist.
        if (ChineseCharRoomDatabase_Impl.getCallbacks5(chineseCharRoomDatabase_Impl) != null) {
            int size = ChineseCharRoomDatabase_Impl.getCallbacks6(chineseCharRoomDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ChineseCharRoomDatabase_Impl.getCallbacks7(chineseCharRoomDatabase_Impl).get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        ChineseCharRoomDatabase_Impl chineseCharRoomDatabase_Impl = this.database;
        // The connection is stored on the database object first, so queries that callbacks run in
        // onOpen go through this connection.
        ChineseCharRoomDatabase_Impl.setDatabase(chineseCharRoomDatabase_Impl, supportSQLiteDatabase);
        // The invalidation tracker is set up on this connection before any user callback can
        // change tables.
        chineseCharRoomDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
        if (ChineseCharRoomDatabase_Impl.getCallbacks8(chineseCharRoomDatabase_Impl) != null) {
            int size = ChineseCharRoomDatabase_Impl.getCallbacks9(chineseCharRoomDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ChineseCharRoomDatabase_Impl.getCallbacks3(chineseCharRoomDatabase_Impl).get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Room's FTS sync triggers are dropped before migration steps run.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    /**
     * No work is needed after migration for this schema.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Capacity 13 matches the 13 columns added below.
        HashMap hashMap = new HashMap(13);
        // The flags are the type, notNull and primary-key position; id is the only key column, at
        // position 1, and every other column uses 0.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("unicode", new TableInfo.Column("unicode", "TEXT", false, 0, null, 1));
        hashMap.put("character", new TableInfo.Column("character", "TEXT", true, 0, null, 1));
        hashMap.put("radical", new TableInfo.Column("radical", "TEXT", false, 0, null, 1));
        hashMap.put("structure", new TableInfo.Column("structure", "TEXT", true, 0, null, 1));
        hashMap.put("strokeCount", new TableInfo.Column("strokeCount", "INTEGER", true, 0, null, 1));
        hashMap.put("strokes", new TableInfo.Column("strokes", "TEXT", false, 0, null, 1));
        hashMap.put("components", new TableInfo.Column("components", "TEXT", false, 0, null, 1));
        hashMap.put("mainComponents", new TableInfo.Column("mainComponents", "TEXT", false, 0, null, 1));
        hashMap.put("monogram", new TableInfo.Column("monogram", "INTEGER", true, 0, null, 1));
        hashMap.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
        hashMap.put("lastUpdate", new TableInfo.Column("lastUpdate", "TEXT", false, 0, null, 1));
        hashMap.put("examples", new TableInfo.Column("examples", "TEXT", false, 0, null, 1));
        // The two empty sets are the expected foreign keys and indices, so a file with either one
        // fails the check.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("ChineseChar", hashMap, hashSet, hashSet2);
        // Reads the table as it actually exists in the file, for comparison.
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "ChineseChar");
        // Any difference in columns, types, nullability, key position, foreign keys or indices
        // fails the check; for example, `radical` declared NOT NULL on disk would not be equal.
        if (!tableInfo.equals(read)) {
            // The message carries both the expected and the found description so the mismatch can
            // be read off directly.
            String str = "ChineseChar(com.galterel.shufa.data.ChineseChar).\n Expected:\n" + tableInfo + "\n Found:\n" + read;
            return new RoomOpenHelper.ValidationResult(false, str);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

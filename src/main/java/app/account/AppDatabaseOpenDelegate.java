/*
 * Supplies Room with the schema and lifecycle hooks for a database holding one table of
 * search-history rows. On a fresh file Room runs createAllTables and then onCreate. On every open,
 * onOpen attaches the connection to the database object and starts invalidation tracking before
 * user callbacks run. onValidateSchema compares the live table with the shape declared here. The
 * version passed to the superclass and the identity hash stored in room_master_table let Room
 * detect when the on-disk schema differs from this code.
 */
package app.account;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galterel.shufa.data.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
  public final AppDatabase_Impl database;

  public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
    // Schema version 1; Room compares it with the version stored in the file to decide whether
    // migration is needed.
    super(1);
    this.database = database;
  }

  @Override
  public final void createAllTables(SupportSQLiteDatabase sqLiteDatabase) {
    // Only ID is NOT NULL; it is the autoincrement key, so every other column may hold NULL.
    sqLiteDatabase.execSQL(
        "CREATE TABLE IF NOT EXISTS `SearchHistory` (`ID` INTEGER PRIMARY KEY "
            + "AUTOINCREMENT NOT NULL, `Time` TEXT, `Device` TEXT, `User` TEXT, `SearchLine` TEXT, `OsVersion` TEXT, `AppVersion` TEXT)");
    sqLiteDatabase.execSQL(
        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
            + "identity_hash TEXT)");
    // Row 42 is the single identity row; INSERT OR REPLACE keeps exactly one such row even if this
    // runs again.
    sqLiteDatabase.execSQL(
        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86d0c4347b0b5d64798da90a30e3fdbc')");
  }

  @Override
  public final void dropAllTables(SupportSQLiteDatabase sqLiteDatabase) {
    // The table is dropped first, so callbacks notified below already see the emptied schema.
    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
    AppDatabase_Impl impl = database;
    // Each registered callback receives onDestructiveMigration with the same connection, in list
    // order; with no callbacks the loop is skipped.
    if (AppDatabase_Impl.getCallbacks(impl) != null) {
      int size = AppDatabase_Impl.getCallbackList(impl).size();

      for (int i = 0; i < size; i++) {
        ((RoomDatabase.Callback) AppDatabase_Impl.getMigrationCallbacks(impl).get(i))
            .onDestructiveMigration(sqLiteDatabase);
      }
    }
  }

  @Override
  public final void onCreate(SupportSQLiteDatabase sqLiteDatabase) {
    AppDatabase_Impl impl = database;
    // Runs after createAllTables, so creation callbacks can rely on the table existing.
    if (AppDatabase_Impl.getCallbackHandlers(impl) != null) {
      int size = AppDatabase_Impl.getCallbackListeners(impl).size();

      for (int i = 0; i < size; i++) {
        ((RoomDatabase.Callback) AppDatabase_Impl.getCreateCallbacks(impl).get(i))
            .onCreate(sqLiteDatabase);
      }
    }
  }

  @Override
  public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
    AppDatabase_Impl impl = database;
    // The connection is stored and the invalidation tracker initialised before open callbacks run,
    // so those callbacks see a usable database.
    AppDatabase_Impl.setDatabase(impl, supportSQLiteDatabase);
    impl.internalInitInvalidationTracker(supportSQLiteDatabase);
    if (AppDatabase_Impl.getCallbackQueue(impl) != null) {
      int size = AppDatabase_Impl.getCallbackPending(impl).size();

      for (int i = 0; i < size; i++) {
        ((RoomDatabase.Callback) AppDatabase_Impl.getOpenCallbacks(impl).get(i))
            .onOpen(supportSQLiteDatabase);
      }
    }
  }

  @Override
  public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {}

  @Override
  public final void onPreMigrate(SupportSQLiteDatabase sqLiteDatabase) {
    // Room's FTS sync triggers are removed before migrations run, so schema changes do not fire
    // them.
    DBUtil.dropFtsSyncTriggers(sqLiteDatabase);
  }

  @Override
  public final RoomOpenHelper.ValidationResult onValidateSchema(
      SupportSQLiteDatabase sqLiteDatabase) {
    HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
    // Column arguments are name, type, notNull, primary-key position, default and origin; ID is
    // the only not-null column and the first key column.
    columns.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
    columns.put("Time", new TableInfo.Column("Time", "TEXT", false, 0, null, 1));
    columns.put("Device", new TableInfo.Column("Device", "TEXT", false, 0, null, 1));
    columns.put("User", new TableInfo.Column("User", "TEXT", false, 0, null, 1));
    columns.put("SearchLine", new TableInfo.Column("SearchLine", "TEXT", false, 0, null, 1));
    columns.put("OsVersion", new TableInfo.Column("OsVersion", "TEXT", false, 0, null, 1));
    columns.put("AppVersion", new TableInfo.Column("AppVersion", "TEXT", false, 0, null, 1));
    HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
    HashSet<TableInfo.Index> indices = new HashSet<>(0);
    TableInfo expected = new TableInfo("SearchHistory", columns, foreignKeys, indices);
    // Reads the table as it exists on disk; equality requires the same columns, types,
    // nullability, keys, foreign keys and indices.
    TableInfo found = TableInfo.read(sqLiteDatabase, "SearchHistory");
    // On mismatch both descriptions go into the message, so the differing column can be spotted by
    // comparing the two dumps.
    return !expected.equals(found)
        ? new RoomOpenHelper.ValidationResult(
            false,
            "SearchHistory(com.galterel.shufa.data.SearchHistory).\n Expected:\n"
                + expected
                + "\n Found:\n"
                + found)
        : new RoomOpenHelper.ValidationResult(true, null);
  }
}

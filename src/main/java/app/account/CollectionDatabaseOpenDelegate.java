/*
 * Gives Room the schema and lifecycle hooks for a database whose only table stores collection
 * entries. Unlike the search-history table, four columns here are NOT NULL: type, title, subTitle
 * and collectionId. Room calls createAllTables, then onCreate, on a new file. onOpen binds the
 * connection and starts invalidation tracking before user open callbacks. onValidateSchema
 * rebuilds the expected table description and compares it with what SQLite reports. Changing any
 * column requires matching edits in createAllTables, onValidateSchema and the stored identity
 * hash.
 */
package app.account;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galterel.shufa.data.CollectionRoomDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class CollectionDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
  public final CollectionRoomDatabase_Impl database;

  public CollectionDatabaseOpenDelegate(CollectionRoomDatabase_Impl database) {
    // Schema version 1, checked by Room against the version recorded in the file.
    super(1);
    this.database = database;
  }

  @Override
  public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
    // Inserts that leave type, title, subTitle or collectionId null are rejected by SQLite; time,
    // description and imageUrl may be null.
    supportSQLiteDatabase.execSQL(
        "CREATE TABLE IF NOT EXISTS `CollectionItem` (`id` INTEGER PRIMARY KEY "
            + "AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `time` TEXT, `title` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `collectionId` INTEGER NOT NULL, `description` TEXT, `imageUrl` TEXT)");
    supportSQLiteDatabase.execSQL(
        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
            + "identity_hash TEXT)");
    // Room reads this hash back on open to confirm the file was created with this exact schema.
    supportSQLiteDatabase.execSQL(
        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b30e5e1a4caf9e9fa8fd952d6591da8b')");
  }

  @Override
  public final void dropAllTables(SupportSQLiteDatabase sqLiteDatabase) {
    // Drop happens before callbacks are told, so onDestructiveMigration sees the table already
    // gone.
    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `CollectionItem`");
    CollectionRoomDatabase_Impl impl = database;
    // Callbacks are invoked in list order with the same connection; when none are registered
    // nothing runs.
    if (CollectionRoomDatabase_Impl.getCallbacks(impl) != null) {
      int size = CollectionRoomDatabase_Impl.getCallbackList(impl).size();

      for (int i = 0; i < size; i++) {
        ((RoomDatabase.Callback) CollectionRoomDatabase_Impl.getMigrationCallbacks(impl).get(i))
            .onDestructiveMigration(sqLiteDatabase);
      }
    }
  }

  @Override
  public final void onCreate(SupportSQLiteDatabase sqLiteDatabase) {
    // Creation callbacks fire only after createAllTables has built the tables.
    CollectionRoomDatabase_Impl impl = database;
    if (CollectionRoomDatabase_Impl.getCallbackHandlers(impl) != null) {
      int size = CollectionRoomDatabase_Impl.getCallbackListeners(impl).size();

      for (int i = 0; i < size; i++) {
        ((RoomDatabase.Callback) CollectionRoomDatabase_Impl.getCreateCallbacks(impl).get(i))
            .onCreate(sqLiteDatabase);
      }
    }
  }

  @Override
  public final void onOpen(SupportSQLiteDatabase sqLiteDatabase) {
    CollectionRoomDatabase_Impl impl = database;
    // Ordering matters: the database object must hold the connection and have its invalidation
    // tracker set up before open callbacks may run queries.
    CollectionRoomDatabase_Impl.setDatabase(impl, sqLiteDatabase);
    impl.internalInitInvalidationTracker(sqLiteDatabase);
    if (CollectionRoomDatabase_Impl.getCallbackQueue(impl) != null) {
      int size = CollectionRoomDatabase_Impl.getCallbackPending(impl).size();

      for (int i = 0; i < size; i++) {
        ((RoomDatabase.Callback) CollectionRoomDatabase_Impl.getOpenCallbacks(impl).get(i))
            .onOpen(sqLiteDatabase);
      }
    }
  }

  @Override
  public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {}

  @Override
  public final void onPreMigrate(SupportSQLiteDatabase sqLiteDatabase) {
    // Removes Room's FTS sync triggers ahead of migration so migration statements do not trigger
    // them.
    DBUtil.dropFtsSyncTriggers(sqLiteDatabase);
  }

  @Override
  public final RoomOpenHelper.ValidationResult onValidateSchema(
      SupportSQLiteDatabase sqLiteDatabase) {
    HashMap<String, TableInfo.Column> columns = new HashMap<>(8);
    // Arguments: name, SQL type, notNull, primary-key position (1 for id, 0 otherwise), default
    // value, origin.
    columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    // type is not null here, matching its NOT NULL column; a mismatch in nullability alone fails
    // validation.
    columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
    columns.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
    columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
    columns.put("subTitle", new TableInfo.Column("subTitle", "TEXT", true, 0, null, 1));
    columns.put("collectionId", new TableInfo.Column("collectionId", "INTEGER", true, 0, null, 1));
    columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
    columns.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
    HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
    HashSet<TableInfo.Index> indices = new HashSet<>(0);
    TableInfo expected = new TableInfo("CollectionItem", columns, foreignKeys, indices);
    // The on-disk description; any difference in columns, keys, foreign keys or indices makes
    // equals false.
    TableInfo found = TableInfo.read(sqLiteDatabase, "CollectionItem");
    // The failure message carries both the expected and the found description for comparison.
    return !expected.equals(found)
        ? new RoomOpenHelper.ValidationResult(
            false,
            "CollectionItem(com.galterel.shufa.data.CollectionItem).\n Expected:\n"
                + expected
                + "\n Found:\n"
                + found)
        : new RoomOpenHelper.ValidationResult(true, null);
  }
}

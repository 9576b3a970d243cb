/*
 * Room's open helper drives this delegate through the life of the database file. On a fresh file
 * it calls createAllTables and then onCreate, and on each open it calls onOpen. Around migrations
 * it calls onPreMigrate, onValidateSchema and onPostMigrate, and dropAllTables is used when the
 * schema is rebuilt destructively. The DDL strings and the expected column maps in
 * onValidateSchema describe the same four tables and must be edited together, because any
 * difference in column name, type, nullability or key position makes validation fail. The callback
 * hooks all reach into the shared database object for its registered callback lists.
 */
package app.account;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galterel.shufa.data.LanrotiaDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room open-helper delegate for schema version 1 with four tables: LanrotiaImage, LanrotiaWork,
 * LanrotiaSingle and Calligrapher; it creates, drops, validates and runs the database callbacks.
 */
public final class LanrotiaSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * The generated database that owns this delegate; the hooks below read its create, open and
     * destructive-migration callback lists, and onOpen hands it the live connection.
     */
    public final LanrotiaDatabase_Impl database;
    
    public LanrotiaSchemaDelegate(LanrotiaDatabase_Impl impl) {
        // The open helper compares version 1 with the version stored in the file to decide whether
        // the create path or the upgrade path runs.
        super(1);
        database = impl;
    }
    
    /**
     * Builds every table on an empty database, and IF NOT EXISTS keeps a repeated call from
     * failing; each column list must match the map for the same table in onValidateSchema, or
     * validation after a migration reports a mismatch.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Backticks let keywords such as index serve as column names; the nullable columns are
        // exactly those without NOT NULL, here text and textCht.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LanrotiaImage` (`id` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `path` TEXT NOT NULL, `text` TEXT, `index` INTEGER NOT NULL, `workFolder` TEXT NOT NULL, `workId` INTEGER NOT NULL, `singleCount` INTEGER NOT NULL, `textCht` TEXT, PRIMARY KEY(`id`))");
        // LanrotiaWork has 30 columns, and the backticked `primary` is a keyword used as a column
        // name; the nullable ones are version, year, articleAuthor, text, intro, shuType and every
        // column ending in Cht.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LanrotiaWork` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `version` TEXT, `shortName` TEXT NOT NULL, `author` TEXT NOT NULL, `dynasty` TEXT NOT NULL, `detailDynasty` TEXT NOT NULL, `year` TEXT, `articleAuthor` TEXT, `folder` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `urlPrefix` TEXT NOT NULL, `font` TEXT NOT NULL, `detailFont` TEXT NOT NULL, `type` TEXT NOT NULL, `primary` INTEGER NOT NULL, `imageCount` INTEGER NOT NULL, `singleCount` INTEGER NOT NULL, `text` TEXT, `intro` TEXT, `authenticity` TEXT NOT NULL, `vip` INTEGER NOT NULL, `nameCht` TEXT, `textCht` TEXT, `versionCht` TEXT, `introCht` TEXT, `yearCht` TEXT, `authorCht` TEXT, `ceYear` INTEGER NOT NULL, `shuType` TEXT, PRIMARY KEY(`id`))");
        // LanrotiaSingle has 19 columns; radical, structure, strokes, components, mainComponents,
        // box and font may be null, while strokeCount is a required integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LanrotiaSingle` (`id` INTEGER NOT NULL, `index` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `imageName` TEXT NOT NULL, `path` TEXT NOT NULL, `chars` TEXT NOT NULL, `imageId` INTEGER NOT NULL, `workId` INTEGER NOT NULL, `brokenLevel` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `lian` INTEGER NOT NULL, `radical` TEXT, `structure` TEXT, `strokeCount` INTEGER NOT NULL, `strokes` TEXT, `components` TEXT, `mainComponents` TEXT, `box` TEXT, `font` TEXT, PRIMARY KEY(`id`))");
        // Calligrapher has 12 columns, and only avatarUrl among them may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Calligrapher` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `nameCht` TEXT NOT NULL, `dynasty` TEXT NOT NULL, `detailDynasty` TEXT NOT NULL, `intro` TEXT NOT NULL, `introCht` TEXT NOT NULL, `avatarUrl` TEXT, `az` TEXT NOT NULL, `famous` INTEGER NOT NULL, `birthYear` INTEGER NOT NULL, `deathYear` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room keeps its own bookkeeping table beside the entity tables, and it is created here so
        // that the identity row below can be written in the same pass.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row holding the schema identity hash,
        // which the open helper compares on later opens to detect a file built from a different
        // schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf82c80862c328259a7fab996efb3ad4')");
    }
    
    /**
     * Drops the four entity tables and then tells each destructive-migration callback;
     * room_master_table is left in place, and the open helper recreates the tables afterwards
     * through createAllTables.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `LanrotiaImage`");
        db.execSQL("DROP TABLE IF EXISTS `LanrotiaWork`");
        db.execSQL("DROP TABLE IF EXISTS `LanrotiaSingle`");
        db.execSQL("DROP TABLE IF EXISTS `Calligrapher`");
        LanrotiaDatabase_Impl impl = database;
        // A null list means no callbacks were registered, so the loop is skipped; otherwise the
        // size is read once beforehand, and each callback is fetched by index and run in list
        // order.
        if (LanrotiaDatabase_Impl.dropCallbacksOrNull(impl) != null) {
            int size = LanrotiaDatabase_Impl.dropCallbacksForSize(impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) LanrotiaDatabase_Impl.dropCallbacks(impl).get(i)).onDestructiveMigration(db);
            }
        }
    }
    
    /**
     * Runs only for a brand-new file and after createAllTables, so create callbacks see all four
     * tables already present.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        LanrotiaDatabase_Impl impl = database;
        // Uses the same null check and indexed loop as dropAllTables, calling onCreate on each
        // registered callback.
        if (LanrotiaDatabase_Impl.createCallbacksOrNull(impl) != null) {
            int size = LanrotiaDatabase_Impl.createCallbacksForSize(impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) LanrotiaDatabase_Impl.createCallbacks(impl).get(i)).onCreate(db);
            }
        }
    }
    
    /**
     * Called on each open after the identity check has passed.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        LanrotiaDatabase_Impl impl = database;
        // The connection is recorded on the database and the invalidation tracker is initialised
        // on it before any open callback runs, so callbacks that query or write through the
        // database find it ready.
        LanrotiaDatabase_Impl.setOpenedDatabase(impl, db);
        impl.internalInitInvalidationTracker(db);
        // Uses the same null check and indexed loop as the other hooks, calling onOpen on each
        // registered callback.
        if (LanrotiaDatabase_Impl.openCallbacksOrNull(impl) != null) {
            int size = LanrotiaDatabase_Impl.openCallbacksForSize(impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) LanrotiaDatabase_Impl.openCallbacks(impl).get(i)).onOpen(db);
            }
        }
    }
    
    /**
     * Removes Room's FTS content-sync triggers before migration steps run; none of the four tables
     * here is created as an FTS table.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }
    
    /**
     * Nothing is restored after migration, because this schema defines no FTS triggers or views
     * that would need recreating.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }
    
    /**
     * Builds the expected TableInfo for each table in turn, reads the live one from the file, and
     * returns at the first mismatch, so a failing LanrotiaImage hides any problem in the later
     * tables; the open helper turns a false result into an error that carries the message.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 9 matches the nine LanrotiaImage columns.
        final HashMap<String, TableInfo.Column> _columnsLanrotiaImage = new HashMap<>(9);
        // Column arguments are the name, the declared type, the not-null flag, the position in the
        // primary key, the default value and the origin; id is position 1 of a one-column key and
        // every other column uses 0, mirroring PRIMARY KEY(`id`).
        _columnsLanrotiaImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaImage.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaImage.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // text is declared without NOT NULL, so the flag is false; changing only one side, either
        // here or in createAllTables, makes validation fail.
        _columnsLanrotiaImage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaImage.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaImage.put("workFolder", new TableInfo.Column("workFolder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaImage.put("workId", new TableInfo.Column("workId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaImage.put("singleCount", new TableInfo.Column("singleCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaImage.put("textCht", new TableInfo.Column("textCht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These empty sets state that the table has no foreign keys and no indices, and
        // TableInfo.equals compares the foreign-key set along with the columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanrotiaImage = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesLanrotiaImage = new HashSet<>(0);
        final TableInfo _infoLanrotiaImage = new TableInfo("LanrotiaImage", _columnsLanrotiaImage, _foreignKeysLanrotiaImage, _indicesLanrotiaImage);
        // TableInfo.read queries SQLite's metadata for the live table, so the comparison reflects
        // the file as it stands rather than the entity classes.
        final TableInfo _existingLanrotiaImage = TableInfo.read(_db, "LanrotiaImage");
        if (!_infoLanrotiaImage.equals(_existingLanrotiaImage)) {
            // The message names the table and its entity class, then prints the expected and found
            // layouts one after the other.
            return new RoomOpenHelper.ValidationResult(false, "LanrotiaImage(com.galterel.shufa.data.LanrotiaImage).\n" + " Expected:\n" + _infoLanrotiaImage + "\n" + " Found:\n" + _existingLanrotiaImage);
        }
        // Capacity 30 matches the 30 LanrotiaWork columns.
        final HashMap<String, TableInfo.Column> _columnsLanrotiaWork = new HashMap<>(30);
        // Uses the same key layout as LanrotiaImage, with id alone at primary-key position 1.
        _columnsLanrotiaWork.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("dynasty", new TableInfo.Column("dynasty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("detailDynasty", new TableInfo.Column("detailDynasty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("articleAuthor", new TableInfo.Column("articleAuthor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("folder", new TableInfo.Column("folder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("urlPrefix", new TableInfo.Column("urlPrefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("font", new TableInfo.Column("font", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("detailFont", new TableInfo.Column("detailFont", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("primary", new TableInfo.Column("primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("imageCount", new TableInfo.Column("imageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("singleCount", new TableInfo.Column("singleCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("authenticity", new TableInfo.Column("authenticity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("nameCht", new TableInfo.Column("nameCht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("textCht", new TableInfo.Column("textCht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("versionCht", new TableInfo.Column("versionCht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("introCht", new TableInfo.Column("introCht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("yearCht", new TableInfo.Column("yearCht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("authorCht", new TableInfo.Column("authorCht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ceYear is a required INTEGER that is separate from the nullable TEXT year column, and
        // each is checked against its own type and nullability.
        _columnsLanrotiaWork.put("ceYear", new TableInfo.Column("ceYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaWork.put("shuType", new TableInfo.Column("shuType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanrotiaWork = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesLanrotiaWork = new HashSet<>(0);
        // The LanrotiaWork layouts are compared only after LanrotiaImage has passed.
        final TableInfo _infoLanrotiaWork = new TableInfo("LanrotiaWork", _columnsLanrotiaWork, _foreignKeysLanrotiaWork, _indicesLanrotiaWork);
        final TableInfo _existingLanrotiaWork = TableInfo.read(_db, "LanrotiaWork");
        if (!_infoLanrotiaWork.equals(_existingLanrotiaWork)) {
            return new RoomOpenHelper.ValidationResult(false, "LanrotiaWork(com.galterel.shufa.data.LanrotiaWork).\n" + " Expected:\n" + _infoLanrotiaWork + "\n" + " Found:\n" + _existingLanrotiaWork);
        }
        // Capacity 19 matches the 19 LanrotiaSingle columns.
        final HashMap<String, TableInfo.Column> _columnsLanrotiaSingle = new HashMap<>(19);
        // LanrotiaSingle keys on id alone; workId and imageId are plain required integers, and the
        // empty foreign-key set below means no constraint links them to the other tables.
        _columnsLanrotiaSingle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("imageName", new TableInfo.Column("imageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("chars", new TableInfo.Column("chars", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("imageId", new TableInfo.Column("imageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("workId", new TableInfo.Column("workId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("brokenLevel", new TableInfo.Column("brokenLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("repeat", new TableInfo.Column("repeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("lian", new TableInfo.Column("lian", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("radical", new TableInfo.Column("radical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("structure", new TableInfo.Column("structure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // strokeCount is required even though strokes, the column after it, may be null.
        _columnsLanrotiaSingle.put("strokeCount", new TableInfo.Column("strokeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("strokes", new TableInfo.Column("strokes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("components", new TableInfo.Column("components", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("mainComponents", new TableInfo.Column("mainComponents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("box", new TableInfo.Column("box", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanrotiaSingle.put("font", new TableInfo.Column("font", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanrotiaSingle = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesLanrotiaSingle = new HashSet<>(0);
        final TableInfo _infoLanrotiaSingle = new TableInfo("LanrotiaSingle", _columnsLanrotiaSingle, _foreignKeysLanrotiaSingle, _indicesLanrotiaSingle);
        final TableInfo _existingLanrotiaSingle = TableInfo.read(_db, "LanrotiaSingle");
        if (!_infoLanrotiaSingle.equals(_existingLanrotiaSingle)) {
            return new RoomOpenHelper.ValidationResult(false, "LanrotiaSingle(com.galterel.shufa.data.LanrotiaSingle).\n" + " Expected:\n" + _infoLanrotiaSingle + "\n" + " Found:\n" + _existingLanrotiaSingle);
        }
        // Capacity 12 matches the twelve Calligrapher columns.
        final HashMap<String, TableInfo.Column> _columnsCalligrapher = new HashMap<>(12);
        _columnsCalligrapher.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike LanrotiaWork, nameCht and introCht are NOT NULL here, and this check enforces that.
        _columnsCalligrapher.put("nameCht", new TableInfo.Column("nameCht", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("dynasty", new TableInfo.Column("dynasty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("detailDynasty", new TableInfo.Column("detailDynasty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("intro", new TableInfo.Column("intro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("introCht", new TableInfo.Column("introCht", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // avatarUrl is the only Calligrapher column with the not-null flag off.
        _columnsCalligrapher.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("az", new TableInfo.Column("az", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("famous", new TableInfo.Column("famous", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("birthYear", new TableInfo.Column("birthYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalligrapher.put("deathYear", new TableInfo.Column("deathYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalligrapher = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesCalligrapher = new HashSet<>(0);
        final TableInfo _infoCalligrapher = new TableInfo("Calligrapher", _columnsCalligrapher, _foreignKeysCalligrapher, _indicesCalligrapher);
        final TableInfo _existingCalligrapher = TableInfo.read(_db, "Calligrapher");
        // Calligrapher is checked last, so reaching this test means the other three tables have
        // already matched.
        if (!_infoCalligrapher.equals(_existingCalligrapher)) {
            return new RoomOpenHelper.ValidationResult(false, "Calligrapher(com.galterel.shufa.data.Calligrapher).\n" + " Expected:\n" + _infoCalligrapher + "\n" + " Found:\n" + _existingCalligrapher);
        }
        // Reached only when all four live tables equal their expected layouts; a valid result
        // carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

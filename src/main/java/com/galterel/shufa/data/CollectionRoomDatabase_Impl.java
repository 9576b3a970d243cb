/*
 * Concrete Room database for the CollectionItem table. createOpenHelper wires a
 * CollectionDatabaseOpenDelegate into a RoomOpenHelper and builds the SQLite helper from the
 * configured factory. The static accessors expose the protected callback list and the mDatabase
 * field to that delegate. The invalidation tracker watches CollectionItem alone, and
 * clearAllTables wipes that table off the main thread. getCollectionDao creates its DAO lazily,
 * once per instance.
 */
package com.galterel.shufa.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.account.CollectionDao;
import app.account.CollectionDatabaseOpenDelegate;
import app.account.DateParser;

public final class CollectionRoomDatabase_Impl extends CollectionRoomDatabase {
    /**
     * Holds the DAO after the first call to getCollectionDao. Being volatile lets the lock-free
     * null check see a completely built instance.
     */
    public volatile CollectionDao _collectionDao;

    // Accessors that let the open delegate reach the protected callback list and database
    public static List getCallbacks(CollectionRoomDatabase_Impl impl) {
        // Despite their differing names, all nine static methods return the same mCallbacks list
        // reference; none selects a subset or makes a copy.
        return impl.mCallbacks;
    }

    public static List getCallbackList(CollectionRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getMigrationCallbacks(CollectionRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackHandlers(CollectionRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackListeners(CollectionRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCreateCallbacks(CollectionRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackQueue(CollectionRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackPending(CollectionRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenCallbacks(CollectionRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Writes the protected mDatabase field directly with no checks, overwriting any previous
     * value.
     */
    public static void setDatabase(CollectionRoomDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.mDatabase = db;
    }

    // Lets the open delegate, outside this package, set up invalidation tracking.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // On open, RoomOpenHelper compares these identity hashes with the one stored in the file
        // and fails on a mismatch. They have to change whenever the CollectionItem schema changes.
        final var _openCallback = new RoomOpenHelper(config, new CollectionDatabaseOpenDelegate(this), "b30e5e1a4caf9e9fa8fd952d6591da8b", "13946acdbae5f331fdcafe6d3d2c6f00");
        final var _helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory is taken from the configuration, so the builder decides which SQLite helper
        // implementation backs this database.
        final var _helper = config.sqliteOpenHelperFactory.create(_helperConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final var _shadowTablesMap = new HashMap<String, String>(0);
        final var _viewTables = new HashMap<String, Set<String>>(0);
        // Empty shadow-table and view maps mean only direct writes to CollectionItem invalidate
        // observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CollectionItem");
    }

    @Override
    public void clearAllTables() {
        // Fails fast when called from the main thread.
        super.assertNotMainThread();
        final var _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CollectionItem`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Placed in finally so the WAL checkpoint is tried whether or not the delete
            // succeeded. The returned cursor is closed immediately because nothing is read from
            // it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside an open transaction in SQLite, so it is run only when no
            // outer transaction remains on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final var _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Lists DateParser as the converter CollectionDao depends on, matching the @TypeConverters
        // annotation on the abstract class.
        _typeConvertersMap.put(CollectionDao.class, Arrays.asList(DateParser.class));
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final var _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns a fixed-size empty list, so callers cannot add to it. The autoMigrationSpecs
        // argument is ignored.
        final var _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public CollectionDao getCollectionDao() {
        // The first check avoids locking on every call once the DAO exists. The re-check under the
        // lock ensures that concurrent first calls still create only one CollectionDao.
        if (_collectionDao != null) {
            return _collectionDao;
        } else {
            synchronized(this) {
                if(_collectionDao == null) {
                    _collectionDao = new CollectionDao(this);
                }
                return _collectionDao;
            }
        }
    }
}

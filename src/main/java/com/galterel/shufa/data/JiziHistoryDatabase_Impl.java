/*
 * Concrete Room database for the JiziHistory table. createOpenHelper wraps a
 * JiziHistoryOpenHelperDelegate in a RoomOpenHelper and builds the SQLite helper through the
 * configured factory. The static accessors give that delegate the protected callback list and let
 * it set mDatabase. The invalidation tracker watches JiziHistory alone, clearAllTables empties it
 * away from the main thread, and the DAO is built lazily once per instance.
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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.account.JiziHistoryOpenHelperDelegate;

import app.account.JiziHistoryDao;

public final class JiziHistoryDatabase_Impl extends JiziHistoryDatabase {
    /**
     * Volatile so that the lock-free read in getJiziHistoryDao sees a fully constructed DAO.
     */
    public volatile JiziHistoryDao _jiziHistoryDao;

    // Accessors that let the open delegate reach the protected callback list and database
    public static List getCallbacks(JiziHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Overwrites mDatabase with the argument, null included, without checking it.
     */
    public static void setDatabase(JiziHistoryDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.mDatabase = db;
    }

    // Lets the open delegate, outside this package, set up invalidation tracking.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares these identity hashes with those stored in the database file on
        // open and fails on a mismatch. They must track any change to the JiziHistory schema.
        final var _openCallback = new RoomOpenHelper(config, new JiziHistoryOpenHelperDelegate(this), "97663d025fa4dc9875e7bdb4b9af29a0", "6c584ddb29c5fce0c8a69dab6a1280ce");
        final var _helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final var _helper = config.sqliteOpenHelperFactory.create(_helperConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final var _shadowTablesMap = new HashMap<String, String>(0);
        final var _viewTables = new HashMap<String, Set<String>>(0);
        // With empty shadow-table and view maps, only changes to JiziHistory reach observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "JiziHistory");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final var _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `JiziHistory`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the checkpoint is tried even if the delete threw. The cursor is
            // closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite forbids VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still active.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final var _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Matches the abstract class, which declares no @TypeConverters, so the list is empty.
        _typeConvertersMap.put(JiziHistoryDao.class, Collections.emptyList());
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
        // Returns a fixed-size empty list; the spec map parameter is unused.
        final var _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public JiziHistoryDao getJiziHistoryDao() {
        // Lock-free on the common path. The second check under the lock prevents duplicate DAOs
        // when first calls race.
        if (_jiziHistoryDao != null) {
            return _jiziHistoryDao;
        } else {
            synchronized(this) {
                if(_jiziHistoryDao == null) {
                    _jiziHistoryDao = new JiziHistoryDao(this);
                }
                return _jiziHistoryDao;
            }
        }
    }
}

/*
 * Concrete Room database for the HistoryLog table. createOpenHelper pairs a
 * HistoryLogOpenHelperDelegate with a RoomOpenHelper and lets the configured factory build the
 * SQLite helper. The two static accessors let that delegate read the protected callback list and
 * set mDatabase. Invalidation covers HistoryLog only, clearAllTables empties it off the main
 * thread, and the DAO is created lazily once per instance.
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

import app.account.DateParser;
import app.account.HistoryLogDao;
import app.account.HistoryLogOpenHelperDelegate;

public final class HistoryLogDatabase_Impl extends HistoryLogDatabase {
    public volatile HistoryLogDao _historyLogDao;

    // Accessors that let the open delegate reach the protected callback list and database
    public static List getCallbacks(HistoryLogDatabase_Impl impl) {
        // Returns the base class's list itself, not a copy.
        return impl.mCallbacks;
    }

    public static void setDatabase(HistoryLogDatabase_Impl impl, SupportSQLiteDatabase db) {
        // Stores the database as given, null included, replacing any earlier value.
        impl.mDatabase = db;
    }

    // Lets the open delegate, outside this package, set up invalidation tracking.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper checks these hashes against the stored schema identity on open. A change
        // to the HistoryLog schema needs new hashes, or opening fails.
        final var _openCallback = new RoomOpenHelper(config, new HistoryLogOpenHelperDelegate(this), "9c576e0eac543aab3639cafa78aff03f", "2955c48323836043a43608ab0a150d98");
        final var _helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final var _helper = config.sqliteOpenHelperFactory.create(_helperConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final var _shadowTablesMap = new HashMap<String, String>(0);
        final var _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views are registered, so only writes to HistoryLog notify observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HistoryLog");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final var _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `HistoryLog`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Executed in finally so the checkpoint runs even after a failed delete. The cursor is
            // closed straight away because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is not allowed inside a transaction, so it runs only when this connection has
            // no outer transaction open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final var _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // HistoryLogDao requires the DateParser converter.
        _typeConvertersMap.put(HistoryLogDao.class, Arrays.asList(DateParser.class));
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
        // Returns a fixed-size empty list, and the argument map is never read.
        final var _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public HistoryLogDao getHistoryLogDao() {
        // The unlocked check serves later calls cheaply. The locked re-check keeps racing first
        // calls from constructing two DAOs.
        if (_historyLogDao != null) {
            return _historyLogDao;
        } else {
            synchronized(this) {
                if(_historyLogDao == null) {
                    _historyLogDao = new HistoryLogDao(this);
                }
                return _historyLogDao;
            }
        }
    }
}

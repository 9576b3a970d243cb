/*
 * Concrete Room database over the single ChineseChar table. createOpenHelper wraps a
 * ChineseCharOpenHelperDelegate in a RoomOpenHelper and hands it to the configured SQLite helper
 * factory. The public static accessors give that delegate reach into the protected callback list
 * and the mDatabase field. createInvalidationTracker watches only this one table, and
 * clearAllTables empties it from a background thread. chineseCharDao builds one DAO per database
 * instance on first request and returns that same object afterwards.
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

import app.account.ChineseCharOpenHelperDelegate;
import app.account.ChineseCharDao;

public final class ChineseCharRoomDatabase_Impl extends ChineseCharRoomDatabase {
    /**
     * Cached DAO. It is volatile so that the unlocked read in chineseCharDao sees a fully
     * constructed object once another thread has stored it.
     */
    public volatile ChineseCharDao _chineseCharDao;

    // Accessors that let the open delegate reach the protected callback list and database
    public static List getCallbacks1(ChineseCharRoomDatabase_Impl impl) {
        // These nine getters return the same mCallbacks reference with no copy or filtering, so a
        // change made through one is seen through all of them and through the base class.
        return impl.mCallbacks;
    }

    public static List getCallbacks2(ChineseCharRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks3(ChineseCharRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks4(ChineseCharRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks5(ChineseCharRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks6(ChineseCharRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks7(ChineseCharRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks8(ChineseCharRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks9(ChineseCharRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Stores the given database as is, replacing any earlier value; a null argument clears the
     * field.
     */
    public static void setDatabase(ChineseCharRoomDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.mDatabase = db;
    }

    // Lets the open delegate, outside this package, set up invalidation tracking.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper checks these two hash strings against the identity recorded in the
        // database file when it opens, and a mismatch makes the open fail. Any change to the
        // schema must come with matching hashes.
        final var _openCallback = new RoomOpenHelper(config, new ChineseCharOpenHelperDelegate(this), "558492e9f30a1393b01939d0d6db7eb2", "6b1f9db9af9dd11945d10bf125be869b");
        final var _helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The helper factory comes from the database configuration, so the SQLite helper class in
        // use is whatever the builder supplied.
        final var _helper = config.sqliteOpenHelperFactory.create(_helperConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final var _shadowTablesMap = new HashMap<String, String>(0);
        final var _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables or views, so observers are notified only for changes to
        // ChineseChar.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChineseChar");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, before any database work is done.
        super.assertNotMainThread();
        final var _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ChineseChar`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally, so the checkpoint is attempted even when the DELETE throws.
            // The cursor is closed at once because only the checkpoint's side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final var _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // This DAO needs no type converters, so its entry is an empty list rather than a missing
        // key.
        _typeConvertersMap.put(ChineseCharDao.class, Collections.emptyList());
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
        // Arrays.asList over an empty array gives a fixed-size empty list, so adding to it throws
        // UnsupportedOperationException. The spec map argument is not read.
        final var _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public ChineseCharDao chineseCharDao() {
        // Double-checked locking. The fast path skips the lock once the DAO exists. The second
        // null check inside the lock stops two threads that both saw null from each building a
        // DAO.
        if (_chineseCharDao != null) {
            return _chineseCharDao;
        } else {
            synchronized(this) {
                if(_chineseCharDao == null) {
                    _chineseCharDao = new ChineseCharDao(this);
                }
                return _chineseCharDao;
            }
        }
    }
}

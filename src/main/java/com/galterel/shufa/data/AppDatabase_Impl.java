/*
 * Room implementation of AppDatabase. createOpenHelper builds the SQLite helper around
 * AppDatabaseOpenDelegate, and createInvalidationTracker watches the one SearchHistory table so
 * observers hear of writes to it. The delegate lives in another package, so static accessors hand
 * it the protected callback list and let it store the opened database. clearAllTables empties the
 * table in a transaction, then checkpoints and vacuums. searchHistoryDao lazily builds one shared
 * SearchHistoryDaoImpl under double-checked locking.
 */
package com.galterel.shufa.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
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

import app.account.AppDatabaseOpenDelegate;
import app.account.SearchHistoryDaoImpl;

public final class AppDatabase_Impl extends AppDatabase{
    /**
     * Volatile so the unlocked first read in searchHistoryDao sees a fully built DAO that another
     * thread published.
     */
    public volatile SearchHistoryDaoImpl _searchHistoryDao;

    // Accessors that let the open delegate reach the protected callback list and database
    public static List getCallbacks(AppDatabase_Impl impl) {
        // Returns the live mCallbacks reference, not a copy, so changes through any one of these
        // accessors show in all of them.
        return impl.mCallbacks;
    }

    public static List callbacksOf(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbackList(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List allCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List currentCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List registeredCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List databaseCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Writes the opened database into the mDatabase field inherited from RoomDatabase, which code
     * outside this package cannot assign directly.
     */
    public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static List listCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List readCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    // The names its open delegate calls them by
    public static List getCallbackList(AppDatabase_Impl impl) {
        // Same mCallbacks reference as the accessors above; only the name differs.
        return impl.mCallbacks;
    }

    public static List getMigrationCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackHandlers(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackListeners(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCreateCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackQueue(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackPending(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }


    // Lets the open delegate, outside this package, set up invalidation tracking.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker(){
        // No shadow tables or views are declared, so invalidation is tracked for SearchHistory
        // alone; a new entity table would have to be added to the array too.
        final var shadowTables = new HashMap<String, String>(0);
        final var viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"SearchHistory"});
    }

    @Override
    public final void clearAllTables(){
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries, since the delete, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        final var writableDatabase = super.getOpenHelper().getWritableDatabase();

        try{
            // If setTransactionSuccessful is never reached, endTransaction in the finally block
            // rolls the delete back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `SearchHistory`");
            super.setTransactionSuccessful();
        } finally{
            super.endTransaction();
            // Runs even when the delete failed, being in finally; the FULL checkpoint copies the
            // write-ahead log into the main file, and the cursor is closed at once since only the
            // side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when an enclosing
            // transaction is still open on this connection.
            if(!writableDatabase.inTransaction()){
                writableDatabase.execSQL("VACUUM");
            }

        }

    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config){
        // RoomOpenHelper serves as the SQLite open callback and passes create, open and upgrade
        // events to the open delegate, which owns the schema.
        final var helper = new RoomOpenHelper(config, new AppDatabaseOpenDelegate(this), "86d0c4347b0b5d64798da90a30e3fdbc", "df785eb899d9fc74b2d55363ffd6a32d");
        final var helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(helper).build();
        // File name, context and the SQLite backend all come from the configuration the database
        // builder supplied.
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs){
        // Empty list: this database declares no automatic migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs(){
        // No specs are needed because no automatic migrations exist.
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters(){
        final var _converters = new HashMap();
        // The DAO class maps to an empty list, meaning it requires no type converters.
        _converters.put(SearchHistoryDaoImpl.class, Collections.emptyList());
        return _converters;
    }

    @Override
    public final SearchHistoryDaoImpl searchHistoryDao(){
        // Fast path without locking once the DAO exists.
        if(this._searchHistoryDao != null){
            return this._searchHistoryDao;
        }else{
            SearchHistoryDaoImpl dao;
            synchronized(this){
                // Checked again under the lock so two threads that both saw null cannot each build
                // a DAO; every caller gets the same instance.
                if(this._searchHistoryDao == null){
                    this._searchHistoryDao = new SearchHistoryDaoImpl(this);
                }

                dao = this._searchHistoryDao;
            }

            return dao;
        }
    }
}

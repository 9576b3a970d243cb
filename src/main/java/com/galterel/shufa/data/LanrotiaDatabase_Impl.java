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

import app.account.LanrotiaDao;
import app.account.LanrotiaDaoImpl;
import app.account.LanrotiaSchemaDelegate;

/**
 * Room implementation of LanrotiaDatabase; its table list and delete statements must cover every
 * entity declared on the base class.
 */
public final class LanrotiaDatabase_Impl extends LanrotiaDatabase{
    public volatile LanrotiaDaoImpl _lanrotiaDao;

    // Accessors that let the open delegate reach the protected callback list and database
    public static List getCallbacks(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksOf(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbackList(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List allCallbacks(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List currentCallbacks(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List registeredCallbacks(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List databaseCallbacks(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Lets the open delegate store the opened database in the protected field.
     */
    public static void setDatabase(LanrotiaDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static List listCallbacks(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List readCallbacks(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    // The names its open delegate calls them by
    public static List createCallbacksOrNull(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List createCallbacksForSize(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List createCallbacks(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List dropCallbacksOrNull(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List dropCallbacksForSize(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List dropCallbacks(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List openCallbacksOrNull(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List openCallbacksForSize(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List openCallbacks(LanrotiaDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setOpenedDatabase(LanrotiaDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.mDatabase = db;
    }

    // Lets the open delegate, outside this package, set up invalidation tracking.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker(){
        final var shadowTables = new HashMap<String, String>(0);
        final var viewTables = new HashMap<String, Set<String>>(0);
        // Writes to any of these four tables notify observers; a table left out here would never
        // trigger refreshes.
        return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"LanrotiaImage", "LanrotiaWork", "LanrotiaSingle", "Calligrapher"});
    }

    @Override
    public final void clearAllTables(){
        // Deleting rows and vacuuming must not block the UI thread, so calls from the main thread
        // are rejected.
        super.assertNotMainThread();
        final var writableDatabase = super.getOpenHelper().getWritableDatabase();

        try{
            // All four deletes share one transaction, so either every table is emptied or none.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `LanrotiaImage`");
            writableDatabase.execSQL("DELETE FROM `LanrotiaWork`");
            writableDatabase.execSQL("DELETE FROM `LanrotiaSingle`");
            writableDatabase.execSQL("DELETE FROM `Calligrapher`");
            super.setTransactionSuccessful();
        } finally{
            super.endTransaction();
            // The checkpoint runs even if a delete failed, flushing the write-ahead log before
            // vacuuming.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if(!writableDatabase.inTransaction()){
                writableDatabase.execSQL("VACUUM");
            }

        }

    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config){
        // The two hash strings identify the schema; Room compares them to the stored one when the
        // file is opened.
        final var helper = new RoomOpenHelper(config, new LanrotiaSchemaDelegate(this), "cf82c80862c328259a7fab996efb3ad4", "02e16f6f774a91196428e4a1c8ca25ac");
        final var helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(helper).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs){
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs(){
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters(){
        final var _converters = new HashMap();
        _converters.put(LanrotiaDao.class, Collections.emptyList());
        return _converters;
    }

    @Override
    public final LanrotiaDao lanrotiaDao(){
        // Double-checked lazy creation: the volatile read skips locking once the DAO exists, and
        // the recheck under the lock ensures only one instance is built.
        if(this._lanrotiaDao != null){
            return this._lanrotiaDao;
        }else{
            LanrotiaDaoImpl dao;
            synchronized(this){
                if(this._lanrotiaDao == null){
                    this._lanrotiaDao = new LanrotiaDaoImpl(this);
                }

                dao = this._lanrotiaDao;
            }

            return dao;
        }
    }
}

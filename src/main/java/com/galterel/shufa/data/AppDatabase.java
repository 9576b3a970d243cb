/*
 * Declares a Room database at schema version 1 with SearchHistory as its one entity and no schema
 * export, reached through searchHistoryDao.
 */
package com.galterel.shufa.data;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.account.SearchHistoryDaoImpl;

@StabilityInferred(parameters = 1)
@Database(entities = {SearchHistory.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase{
    public abstract SearchHistoryDaoImpl searchHistoryDao();
}

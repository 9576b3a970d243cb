/*
 * Abstract Room database for JiziHistory rows at schema version 1. It declares no type converters
 * and does not export its schema.
 */
package com.galterel.shufa.data;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.account.JiziHistory;

import app.account.JiziHistoryDao;

@StabilityInferred(parameters = 1)
@Database(entities = { JiziHistory.class }, version = 1, exportSchema = false)
public abstract class JiziHistoryDatabase extends RoomDatabase {
    public abstract JiziHistoryDao getJiziHistoryDao();
}

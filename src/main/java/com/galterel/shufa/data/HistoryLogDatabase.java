/*
 * Abstract Room database holding HistoryLog rows at schema version 2. It uses DateParser type
 * converters and does not export its schema. HistoryLogDatabase_Impl provides getHistoryLogDao.
 */
package com.galterel.shufa.data;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.account.DateParser;
import app.account.HistoryLogDao;

@StabilityInferred(parameters = 1)
@TypeConverters(value = DateParser.class)
@Database(entities = { HistoryLog.class }, version = 2, exportSchema = false)
public abstract class HistoryLogDatabase extends RoomDatabase {

    public abstract HistoryLogDao getHistoryLogDao();
}

package com.galterel.shufa.data;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.account.ChineseCharDao;

/**
 * Room database over the single ChineseChar table at schema version 1; adding fields needs a
 * version change.
 */
@StabilityInferred(parameters = 1)
@Database(entities = ChineseChar.class,version = 1,exportSchema = false)
public abstract class ChineseCharRoomDatabase extends RoomDatabase{
    public abstract ChineseCharDao chineseCharDao();
}

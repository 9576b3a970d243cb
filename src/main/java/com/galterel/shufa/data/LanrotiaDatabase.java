package com.galterel.shufa.data;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.account.LanrotiaDao;

/**
 * Room database over the four work, image, single and calligrapher tables at schema version 1.
 */
@StabilityInferred(parameters = 1)
@Database(entities = {LanrotiaImage.class, LanrotiaWork.class, LanrotiaSingle.class, Calligrapher.class}, version = 1, exportSchema = false)
public abstract class LanrotiaDatabase extends RoomDatabase{
    public abstract LanrotiaDao lanrotiaDao();
}

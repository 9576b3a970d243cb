/*
 * Abstract Room database with one entity, CollectionItem, at schema version 1. It uses DateParser
 * for type conversion and does not export its schema. CollectionRoomDatabase_Impl supplies the DAO
 * getter.
 */
package com.galterel.shufa.data;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.account.CollectionDao;
import app.account.DateParser;

@StabilityInferred(parameters = 1)
@TypeConverters(value = DateParser.class)
@Database(entities = { CollectionItem.class }, version = 1, exportSchema = false)
public abstract class CollectionRoomDatabase extends RoomDatabase {

    public abstract CollectionDao getCollectionDao();

    // The name WorkIdFilters reads the DAO by.
    public CollectionDao collectionDao() {
        return getCollectionDao();
    }
}

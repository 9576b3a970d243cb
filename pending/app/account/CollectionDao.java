package app.account;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.async.CollectionQueryTask;

import com.galterel.shufa.data.CollectionItem;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO of CollectionItem. The fields are untyped: holder is the database, the others hold the
 * adapters and the DateParser.
 */
public final class CollectionDao {
    public Object holder;
    public Object packageName;
    public Object converter;
    public Object lock;
    public Object callback;

    public CollectionDao(RoomDatabase database) {
        holder = database;
        // packageName, lock and callback hold the insert, delete and update adapters, not what their
        // names say.
        packageName = new CollectionItemInsertion(this, database);
        lock = new CollectionItemAdapter(this, database, 0);
        callback = new CollectionItemAdapter(this, database, 1);
    }

    /**
     * A null type gives null, which the caller binds as SQL NULL; an enum constant beyond the
     * first two throws.
     */
    public static String typeToString(CollectionDao collectionDao, CollectionType collectionType) {
        collectionDao.getClass();
        if (collectionType == null) {
            return null;
        }
        switch (collectionType.ordinal()) {
            case 0:
                return "Lanrotia";
            case 1:
                return "Single";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + collectionType);
        }
    }

    public static DateParser getConverter(CollectionDao collectionDao) {
        DateParser dateParser;
        // Locks on the dao, so two threads asking at once still resolve the converter only once.
        synchronized (collectionDao) {
            if (((DateParser) collectionDao.converter) == null) {
                collectionDao.converter = (DateParser) ((RoomDatabase) collectionDao.holder).getTypeConverter(DateParser.class);
            }
            dateParser = (DateParser) collectionDao.converter;
        }
        return dateParser;
    }

    /**
     * Every collection entry, newest first, as LiveData that Room refreshes when the table changes.
     */
    public final LiveData<List<CollectionItem>> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from CollectionItem order by time desc", 0);
        return ((RoomDatabase) holder).getInvalidationTracker()
                .createLiveData(new String[]{"CollectionItem"}, false, (Callable) new CollectionQueryTask(this, query));
    }
}

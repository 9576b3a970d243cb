/*
 * Binds CollectionItem rows into Room's shared delete or update statement, with mode choosing
 * which. Mode 0 deletes by id and binds one argument; any other mode runs a full update whose nine
 * placeholders are the eight columns followed by the id for the WHERE clause. Type and time are
 * converted through the owning DAO, and nullable text columns bind SQL NULL when absent.
 */
package app.account;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galterel.shufa.data.CollectionItem;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.calligraphy.DateFormats;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionItemAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 means delete; every other value means update.
     */
    public final int mode;
    public final CollectionDao owner;

    public CollectionItemAdapter(CollectionDao collectionDao, RoomDatabase database, int i) {
        super(database);
        this.mode = i;
        this.owner = collectionDao;
    }

    public final void bindValues(SupportSQLiteStatement supportSQLiteStatement, CollectionItem collectionItem) {
        switch (this.mode) {
            case 0:
                // Index 1 is the only placeholder in the DELETE text.
                supportSQLiteStatement.bindLong(1, collectionItem.getId());
                return;
            default:
                // Indexes follow the column order in the UPDATE text; changing one without the
                // other writes values into the wrong columns.
                supportSQLiteStatement.bindLong(1, collectionItem.getId());
                if (collectionItem.getType() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, CollectionDao.typeToString(this.owner, collectionItem.getType()));
                }
                // The converter must resolve to a non-null DateParser or getClass throws; it is
                // only null-checked, and the time is formatted with DateFormats.dateSeconds.
                DateParser converter = CollectionDao.getConverter(this.owner);
                Date time = collectionItem.getTime();
                converter.getClass();
                // A null time throws NullPointerException with columns 1 and 2 already bound.
                Intrinsics.checkNotNullParameter(time, "date");
                String format = ((SimpleDateFormat) DateFormats.dateSeconds.getValue()).format(time);
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                supportSQLiteStatement.bindString(3, format);
                if (collectionItem.getTitle() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, collectionItem.getTitle());
                }
                if (collectionItem.getSubTitle() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, collectionItem.getSubTitle());
                }
                supportSQLiteStatement.bindLong(6, collectionItem.getCollectionId());
                if (collectionItem.getDescription() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, collectionItem.getDescription());
                }
                if (collectionItem.getImageUrl() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, collectionItem.getImageUrl());
                }
                // The id is bound both as the new value and to find the row, so an update never
                // changes an id.
                supportSQLiteStatement.bindLong(9, collectionItem.getId());
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Both branches call the same bindValues, which makes the mode split itself.
        switch (this.mode) {
            case 0:
                bindValues(supportSQLiteStatement, (CollectionItem) obj);
                return;
            default:
                bindValues(supportSQLiteStatement, (CollectionItem) obj);
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `CollectionItem` WHERE `id` = ?";
            default:
                // OR ABORT ends only this statement on a constraint failure.
                return "UPDATE OR ABORT `CollectionItem` SET `id` = ?,`type` = ?,`time` = ?,`title` = ?,`subTitle` = ?,`collectionId` = ?,`description` = ?,`imageUrl` = ? WHERE `id` = ?";
        }
    }
}

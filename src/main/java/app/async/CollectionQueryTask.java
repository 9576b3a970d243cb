/*
 * Acts as a Callable whose job depends on which constructor built it. In mode 0 it returns the
 * device utdid, which is created once and cached in UtdidFactory.instance, and it falls back to a
 * value when no utdid exists or the lookup fails. In mode 1 it runs a Room query against the DAO's
 * database and turns each row into a CollectionItem, converting the type and time columns on the
 * way. The two Object fields hold different types in each mode, and finalize releases the query
 * only in mode 1.
 */
package app.async;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.account.CollectionDao;
import app.account.CollectionType;
import app.account.DateParser;

import biz.ReportContext;

import com.galterel.shufa.data.CollectionItem;

import logging.EventLogger;

import android.text.TextUtils;

import utdid.UtdidFactory;
import utdid.UtdidInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class CollectionQueryTask implements Callable {
    /**
     * Fixed by the constructor: 0 for the utdid lookup, 1 for the collection query. call and
     * finalize cast source and owner according to this value.
     */
    public final int mode;
    /**
     * Holds a Context in mode 0 and a RoomSQLiteQuery in mode 1.
     */
    public final Object source;
    /**
     * Holds the ReportContext used for error reporting in mode 0 and the CollectionDao in mode 1.
     */
    public final Object owner;
    public CollectionQueryTask(Context context, ReportContext reportContext) {
        mode = 0;
        this.source = context;
        this.owner = reportContext;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        UtdidInfo info = null;
        switch (mode) {
            case 0:
                String s;
                try {
                    Context context = (Context) this.source;
                    UtdidInfo cached = UtdidFactory.instance;
                    // The check and the creation happen under the class lock, so only one thread
                    // creates and publishes the shared instance. When nothing is cached and
                    // context is null, info stays null and the placeholder below is returned.
                    synchronized (UtdidFactory.class) {
                        UtdidInfo existing = UtdidFactory.instance;
                        if (existing != null) {
                            info = existing;
                        } else if (context != null) {
                            info = UtdidFactory.create(context);
                            UtdidFactory.instance = info;
                        }
                    }
                    // without a usable utdid a fixed placeholder is returned
                    s = info != null && !TextUtils.isEmpty(info.utdid)
                            ? info.utdid
                            : "ffffffffffffffffffffffff";
                } catch (Throwable e) {
                    // Any exception thrown during the lookup, including one from create, is
                    // reported with its class name. The result is then the empty string, so
                    // callers can tell a failed lookup from a missing utdid.
                    EventLogger.report(
                            (ReportContext) this.owner,
                            "third",
                            "GetUtdidEx",
                            e.getClass().getName());
                    s = "";
                }
                return s;
            // Covers mode 1, the only other value the constructors set.
            default:
                Object dao = this.owner;
                // Runs the prepared query on the DAO's database without a cancellation signal.
                Cursor cursor =
                        DBUtil.query(
                                (RoomDatabase) ((CollectionDao) dao).holder,
                                (RoomSQLiteQuery) this.source,
                                false,
                                null);
                ArrayList list;
                try {
                    // Each lookup throws if its column is missing from the result, before any row
                    // is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
                    int columnIndexOrThrow5 =
                            CursorUtil.getColumnIndexOrThrow(cursor, "collectionId");
                    int columnIndexOrThrow6 =
                            CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    // The list is sized to the row count; a query with no rows returns an empty
                    // list.
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(columnIndexOrThrow);

                        CollectionDao collectionDao = (CollectionDao) dao;
                        String typeString = cursor.getString(columnIndexOrThrow1);
                        // getClass here has no effect except throwing NullPointerException when
                        // the reference is null.
                        collectionDao.getClass();
                        CollectionType type;
                        // A null type is kept as null, but any text other than "Single" or
                        // "Lanrotia" throws and aborts the whole query.
                        if (typeString == null) {
                            type = null;
                        } else if (typeString.equals("Single")) {
                            type = CollectionType.Single;
                        } else if (typeString.equals("Lanrotia")) {
                            type = CollectionType.Lanrotia;
                        } else {
                            throw new IllegalArgumentException(
                                    "Can't convert value to enum, unknown value: " + typeString);
                        }
                        Date date;
                        String title;
                        String subTitle;
                        int collectionId;
                        String description;
                        String imageUrl;
                        String timeString = cursor.isNull(columnIndexOrThrow2)
                                ? null : cursor.getString(columnIndexOrThrow2);
                        // As above, this only checks that the converter is non-null; the parsing
                        // itself is done by DateParser.
                        CollectionDao.getConverter((CollectionDao) dao).getClass();
                        // A NULL time column reaches the parser as null.
                        date = DateParser.parseDate(timeString);
                        if (cursor.isNull(columnIndexOrThrow3))
                            title = null;
                        else
                            title = cursor.getString(columnIndexOrThrow3);
                        if (cursor.isNull(columnIndexOrThrow4))
                            subTitle = null;
                        else
                            subTitle = cursor.getString(columnIndexOrThrow4);
                        collectionId = cursor.getInt(columnIndexOrThrow5);
                        if (cursor.isNull(columnIndexOrThrow6))
                            description = null;
                        else
                            description = cursor.getString(columnIndexOrThrow6);
                        if (cursor.isNull(columnIndexOrThrow7))
                            imageUrl = null;
                        else
                            imageUrl = cursor.getString(columnIndexOrThrow7);
                        list.add(new CollectionItem(id,
                                type, date, title, subTitle, collectionId, description, imageUrl));
                    }
                } finally {
                    // The cursor is closed even when a row fails enum conversion, so an unknown
                    // type value leaves no open cursor behind.
                    cursor.close();
                }
                // Items appear in the order the cursor returns the rows.
                return list;
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Only the query mode owns a RoomSQLiteQuery, so the query is released when the task is
        // finalized. Until then the query is held.
        switch(mode) {
            case 1:
                ((RoomSQLiteQuery) this.source).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Builds a mode 1 task; the query must already be prepared with its arguments bound.
     */
    public CollectionQueryTask(CollectionDao dao, RoomSQLiteQuery query) {
        mode = 1;
        this.owner = dao;
        this.source = query;
    }
}

/*
 * Serves two jobs through loosely typed fields whose meaning depends on the constructor used.
 * Built from a Room database, it carries the delete and update adapters for CollectionItem, turns
 * CollectionType into stored text, lazily fetches the DateParser type converter and exposes the
 * table as LiveData. fetchOpenId instead treats holder as a Binder, caches the package name and
 * signing-certificate hash, and asks the remote service for an OUID string. Both paths cast the
 * same fields, so one instance suits only one of them.
 */
package app.account;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.async.CollectionQueryTask;

import com.galterel.shufa.data.CollectionItem;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.Callable;

public final class CollectionDao {
    public Object holder;
    public Object packageName;
    public Object converter;
    public Object lock;
    public Object callback;
    // The database again, under the name CollectionStore reads it by.
    public Object __db;

    public CollectionDao() {
        holder = null;
        packageName = null;
        converter = null;
        lock = new Object();
        callback = null;
    }

    public CollectionDao(RoomDatabase database) {
        holder = database;
        __db = database;
        packageName = new EntityDeleter(this, database, 0);
        // lock and callback end up holding the delete (mode 0) and update (mode 1) adapters for
        // CollectionItem, not a monitor or a listener.
        lock = new CollectionItemAdapter(this, database, 0);
        callback = new CollectionItemAdapter(this, database, 1);
    }

    public CollectionDao(Context context, String value) {
        holder = context;
        String options = value;
        packageName = options;
    }

    public static String typeToString(CollectionDao collectionDao, CollectionType collectionType) {
        collectionDao.getClass();
        if (collectionType == null) {
            return null;
        }
        // Mapping goes by ordinal, so reordering the enum changes what is stored; ordinal 0 gives
        // the first literal, 1 gives "Single", and any later constant throws.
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
        // Synchronizes on the DAO itself, so only one thread fetches the converter; later calls
        // return the cached value. holder must be the RoomDatabase here.
        synchronized (collectionDao) {
            if (((DateParser) collectionDao.converter) == null) {
                collectionDao.converter = (DateParser) ((RoomDatabase) collectionDao.holder).getTypeConverter(DateParser.class);
            }
            dateParser = (DateParser) collectionDao.converter;
        }
        return dateParser;
    }

    /**
     * Needs holder to be an IBinder and packageName and converter to be strings or null, or the
     * casts throw ClassCastException. A null or empty reply becomes "".
     */
    public final String fetchOpenId(Context context) throws RemoteException {
        boolean isEmpty = TextUtils.isEmpty((String) this.packageName);
        String value = null;
        if (isEmpty) {
            this.packageName = context.getPackageName();
        }
        // The hash is computed only while converter is empty; a failed lookup stores null, so the
        // next call tries again.
        if (TextUtils.isEmpty((String) this.converter)) {
            Signature[] signatures = null;
            try {
                // Flag 64 is GET_SIGNATURES; an unknown package is logged and leaves signatures
                // null.
                signatures = context.getPackageManager().getPackageInfo((String) this.packageName, 64).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (signatures != null && signatures.length > 0) {
                byte[] byteArray = signatures[0].toByteArray();
                try {
                    // Lowercase hex SHA-1 of the first signing certificate
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    if (messageDigest != null) {
                        byte[] digest = messageDigest.digest(byteArray);
                        StringBuilder sb = new StringBuilder();
                        for (byte b : digest) {
                            // OR-ing 256 forces three hex digits so the substring keeps two with a
                            // leading zero: byte 0x0a gives 0x10a, "10a", "0a"; byte -1 gives 511,
                            // "1ff", "ff".
                            sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
                        }
                        value = sb.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            this.converter = value;
        }
        IBinder openId = (IBinder) this.holder;
        String pkgName = (String) this.packageName;
        String sign = (String) this.converter;
        IBinder proxy = openId;
        proxy.getClass();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Binder call asking the OpenID service for the OUID
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(pkgName);
            data.writeString(sign);
            data.writeString("OUID");
            // Code 1 with flags 0 is a blocking call, and the write order above must match what
            // the service reads.
            proxy.transact(1, data, reply, 0);
            reply.readException();
            value = reply.readString();
            reply.recycle();
            data.recycle();
            return TextUtils.isEmpty(value) ? "" : value;
        } catch (Throwable th) {
            reply.recycle();
            data.recycle();
            throw th;
        }
    }

    /**
     * Every collection entry, newest first, as LiveData that Room refreshes when the table changes.
     */
    public final LiveData<List<CollectionItem>> getAll() {
        // No bind arguments; the table list tells the invalidation tracker what to watch, and
        // false runs the callable outside a transaction.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from CollectionItem order by time desc", 0);
        return ((RoomDatabase) holder).getInvalidationTracker()
                .createLiveData(new String[]{"CollectionItem"}, false, (Callable) new CollectionQueryTask(this, query));
    }
}

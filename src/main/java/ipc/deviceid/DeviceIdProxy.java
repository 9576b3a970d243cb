/*
 * Client side of a binder interface that asks a remote service for a device ID string.
 */
package ipc.deviceid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DeviceIdProxy implements DeviceIdService {
    public final IBinder remote;

    public DeviceIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final String getDeviceId() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
            // Code 1 with flags 0 is a blocking two-way call. readException rethrows any error the
            // service wrote, and both parcels are recycled even on failure.
            this.remote.transact(1, parcel, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }
}

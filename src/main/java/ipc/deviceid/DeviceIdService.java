package ipc.deviceid;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The device id service's binder interface, which DeviceIdProxy calls and DeviceIdStub serves.
 */
public interface DeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;
}

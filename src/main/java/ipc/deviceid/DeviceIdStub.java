/*
 * Base binder type for the device ID service, holding one constant.
 */
package ipc.deviceid;

import android.os.Binder;

public abstract class DeviceIdStub extends Binder implements DeviceIdService {
    public static final int defaultCode = 0;
}

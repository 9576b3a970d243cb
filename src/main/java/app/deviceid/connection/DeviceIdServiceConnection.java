/*
 * Android ServiceConnection that turns the binder of a bound device-id service into a
 * DeviceIdService and stores it on its owning holder. On connection the holder's service field is
 * replaced, and on disconnection it is cleared to null. Callers must check that field for null
 * before use.
 */
package app.deviceid.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import ipc.deviceid.DeviceIdProxy;
import ipc.deviceid.DeviceIdService;
import ipc.deviceid.DeviceIdStub;

public final class DeviceIdServiceConnection implements ServiceConnection {
  public final DeviceIdHolder owner;

  public DeviceIdServiceConnection(DeviceIdHolder owner) {
    this.owner = owner;
  }

  @Override
  public final synchronized void onServiceConnected(
      ComponentName componentName, IBinder iBinder) {
    DeviceIdHolder holder = owner;
    int code = DeviceIdStub.defaultCode;
    // A null binder leaves the holder's service null.
    DeviceIdService service = null;
    if (iBinder != null) {
      // queryLocalInterface returns non-null only when the service lives in this process.
      IInterface localInterface =
          iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
      // Use the in-process implementation when available, otherwise talk through a proxy.
      if (localInterface != null && localInterface instanceof DeviceIdService) {
        service = (DeviceIdService) localInterface;
      } else {
        service = new DeviceIdProxy(iBinder);
      }
    }

    holder.service = service;
    owner.getClass();
    owner.getClass();
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
    // Cleared so the holder no longer points to a service whose process has gone.
    owner.service = null;
    owner.getClass();
  }
}

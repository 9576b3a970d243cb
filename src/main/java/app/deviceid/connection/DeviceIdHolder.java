/*
 * Shared mutable state for a device-id connection: connection, bound service and context.
 */
package app.deviceid.connection;

import android.content.Context;

import ipc.deviceid.DeviceIdService;

public final class DeviceIdHolder {
  public DeviceIdServiceConnection connection;
  public Context context = null;
  public DeviceIdService service;
}

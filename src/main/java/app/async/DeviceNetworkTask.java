/*
 * Acts as a Callable that either reads a device identifier through a reflectively stored provider
 * method or returns the active network info, depending on the mode. The identifier path requires a
 * non-null Context and a background thread. It returns null when no provider is set or when the
 * provider call throws.
 */
package app.async;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.concurrent.Callable;

import app.identifier.IdentifierManager;

public final class DeviceNetworkTask implements Callable {
    public final int mode;
    public final Context context;

    /**
     * Mode 0 selects the identifier lookup; any other value selects the network query.
     */
    public DeviceNetworkTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                {
                    Context context = this.context;
                    String id;
                    // Both checks and the provider call run while holding the IdentifierManager
                    // class lock.
                    synchronized (IdentifierManager.class) {
                        if (context == null) {
                            throw new RuntimeException("Context is null");
                        }
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            throw new IllegalStateException("Cannot be called from the main thread");
                        }
                        Object provider = IdentifierManager.providerInstance;
                        if (provider != null) {
                            try {
                                // A provider exception, or a result that is not a String and fails
                                // the cast, is caught, and the path falls through to a null id.
                                id = (String) IdentifierManager.getOaidMethod.invoke(provider, context);
                                return id;
                            } catch (Exception e) {
                                // a failing provider yields no id
                            }
                        }
                        id = null;
                    }
                    return id;
                }
            default:
                // "connectivity" is the system service name for ConnectivityManager.
                // getActiveNetworkInfo returns null when there is no default network.
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getApplicationContext()
                                .getSystemService("connectivity");
                return connectivityManager.getActiveNetworkInfo();
        }
    }
}

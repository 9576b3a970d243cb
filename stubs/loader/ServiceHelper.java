/*
 * Stand-in for OpenCV's AsyncServiceHelper (OpenCV Android SDK): it binds the OpenCV Manager app,
 * which loads OpenCV for apps that ship no native library. No OpenCV Manager exists here, so a
 * connection or an install request reports that initialization failed.
 */
package loader;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.opencv.android.LoaderCallbackInterface;

public class ServiceHelper {
    public final ServiceConnection serviceConnection;

    public ServiceHelper(Context context, LoaderCallbackInterface callback) {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                callback.onManagerConnected(LoaderCallbackInterface.INIT_FAILED);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
    }

    public static void installService(Context context, LoaderCallbackInterface callback) {
        callback.onManagerConnected(LoaderCallbackInterface.INIT_FAILED);
    }
}

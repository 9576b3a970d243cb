/*
 * Sets up process-wide state as the application starts. It publishes itself as a static Context
 * and installs CrashHandler as the default uncaught-exception handler, keeping the handler it
 * replaces. It then hands a DeviceInfo to a StartupTask whose callback stores the reported info in
 * deviceInfo. The task gets its own thread when onCreate runs on the main looper.
 */
package com.galterel.shufa;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ui.CrashHandler;
import device.DeviceInfo;
import app.calligraphy.LocaleHelper;
import startup.StartupTask;

@StabilityInferred(parameters = 1)
public final class App extends Application{

    public static Context instance;
    public static DeviceInfo deviceInfo;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        final var handler = CrashHandler.INSTANCE;
        // Must be read before the next line replaces it, or it would return CrashHandler itself.
        CrashHandler.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(handler);
        LocaleHelper.getAppLocale();
        final var device = new DeviceInfo(getApplicationContext());
        final StartupTask.Callback config = info -> deviceInfo = info;
        // Fall back to the build's device and model names when none are set
        if (device.deviceName == null && device.modelName == null) {
            device.deviceName = Build.DEVICE;
            device.modelName = Build.MODEL;
        }
        final var task = new StartupTask(device, config);
        // Keep the main thread free
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(task).start();
        } else {
            task.run();
        }
    }
}

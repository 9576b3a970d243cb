/*
 * Stand-in for com.king.app.updater's connection to DownloadService, used only when an updater has
 * a progress callback (the stand-in AppUpdater has none). The stand-in service binds nothing.
 */
package com.king.app.updater;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class UpdaterConnection implements ServiceConnection {
    public final AppUpdater updater;

    public UpdaterConnection(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}

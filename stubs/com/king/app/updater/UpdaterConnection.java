/*
 * Stand-in for com.king.app.updater's connection to DownloadService, used only when an updater has
 * a progress callback (the stand-in AppUpdater has none). The stand-in service binds nothing. The
 * caller passes the number it had among merged lambdas as kind.
 */
package com.king.app.updater;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class UpdaterConnection implements ServiceConnection {
    public final AppUpdater updater;
    public final int kind;

    public UpdaterConnection(AppUpdater updater, int kind) {
        this.updater = updater;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}

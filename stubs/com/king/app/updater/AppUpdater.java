/*
 * Stand-in for com.king.app.updater's AppUpdater (an app updater library no registry serves): it
 * holds what the update dialog's download choice reads, the context and the update config of one
 * APK URL. It has no progress callback, so that choice starts DownloadService, which here downloads
 * nothing.
 */
package com.king.app.updater;

import android.content.Context;
import android.content.ServiceConnection;

public final class AppUpdater {
    public final Context context;
    public final UpdateConfig config;
    public final Object callback = null;
    public ServiceConnection serviceConnection;

    public AppUpdater(Context context, String url) {
        this.context = context;
        this.config = new UpdateConfig(url);
    }
}

/*
 * Stand-in for com.king.app.updater's DownloadService: started with the update config, it
 * downloads nothing and stops at once.
 */
package com.king.app.updater.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Stand-in for com.king.app.updater's UpdateConfig: the APK URL, no custom download path and no
 * notification. It travels to DownloadService as the intent extra "app_update_config".
 */
package com.king.app.updater;

import java.io.Serializable;

public final class UpdateConfig implements Serializable {
    public final String url;
    public final String path = null;
    public final boolean showNotification = false;

    public UpdateConfig(String url) {
        this.url = url;
    }
}

/*
 * Stand-in for the Pangle ad SDK's entry point (com.bytedance.sdk.openadsdk, an ad service no
 * registry serves): it starts at once, and every splash-ad load it is asked for fails at once
 * (TTAdNative), so the app goes on along its own no-ad path.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** The SDK's manager: its version and the ad loaders. */
    public static final class AdManager {
        public String getSdkVersion() {
            return "stand-in";
        }

        public TTAdNative createAdNative(Context context) {
            return new TTAdNative();
        }
    }

    private static final AdManager manager = new AdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        callback.success();
    }

    public static AdManager getAdManager() {
        return manager;
    }
}

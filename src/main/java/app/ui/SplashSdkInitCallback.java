/*
 * Callback for TTAdSdk initialization. On failure it prints the code and message and calls
 * SplashAdHolder.dismissSplash, so the splash flow goes on without an ad. On success it requests a
 * splash ad for the stored code id, sized to the full display, with a SplashLoadListener for the
 * result. It also stores a new SplashAdEventListener in SplashAdHolder for later ad events.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class SplashSdkInitCallback implements TTAdSdk.Callback {
    public final Activity activity;

    public SplashSdkInitCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void fail(int code, String msg) {
        System.out.println((Object) try_new(code, msg).toString());
        SplashAdHolder.dismissSplash();

    }

    private static String try_new(int code, String msg) {
        return "fail " + code + " " + msg;
    }

    @Override
    public final void success() {
        String AdCodeId = SplashAdHolder.appId;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdCodeId)
                .setImageAcceptedSize(activity.getApplicationContext().getResources().getDisplayMetrics().widthPixels, activity.getApplicationContext().getResources().getDisplayMetrics().heightPixels)
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        SplashLoadListener loadListener = new SplashLoadListener();
        // Set before loadSplashAd so the listener is in place when onSplashRenderSuccess attaches
        // it to the ad.
        SplashAdHolder.adListener = new SplashAdEventListener();
        // The last argument is the load timeout in milliseconds.
        mTTAdNative.loadSplashAd(adSlot, loadListener, 5000);
    }
}

/*
 * Listens to a splash ad that is on screen. It logs show and click events and logs a Chinese note
 * for close types 1, 2 and 3. Every close then calls SplashAdHolder.dismissSplash, which clears
 * the ad views and may start MainActivity.
 */
package app.ui;

import android.util.Log;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public final class SplashAdEventListener
        implements
        CSJSplashAd.SplashAdListener {
    @Override
    public final void onSplashAdShow(CSJSplashAd ad) {
        String logTag = "SplashActivity";
        String logMsg = "onSplashAdShow";
        Log.i(logTag, logMsg);
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd ad) {
        Log.i("SplashActivity", "onSplashAdClick");
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd ad, int closeType) {
        String logMsg = null;

        // Type 1 logs that skip was tapped, type 2 that the countdown ended, and type 3 a
        // click-through. Any other type logs nothing, but dismissSplash still runs.
        if (closeType != 1) {
            if (closeType != 2) {
                if (closeType == 3) {
                    logMsg = "点击跳转";
                    Log.d("SplashActivity", logMsg);
                }
            } else {
                logMsg = "开屏广告点击倒计时结束";
                Log.d("SplashActivity", logMsg);
            }
        } else {
            logMsg = "开屏广告点击跳过";
            Log.d("SplashActivity", logMsg);
        }
        SplashAdHolder.dismissSplash();
    }
}

/*
 * Receives the results of loading and rendering a splash ad. A load or render failure logs the
 * error code and message and calls SplashAdHolder.dismissSplash. A render success stores the ad,
 * gives it the shared adListener, adds its view to SplashAdHolder.container, shows the container's
 * parent and sets the status bar through UiHelper. Load success only logs; the ad is shown only in
 * the render-success callback.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.calligraphy.UiHelper;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.galterel.shufa.SplashActivity;

import main.SplashHost;

public final class SplashLoadListener
        implements
        TTAdNative.CSJSplashAdListener {
    @Override
    public final void onSplashLoadSuccess(CSJSplashAd ad) {
        Log.i("SplashActivity", "onSplashAdLoad");

    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        // A null error still logs, as "onError code = null msg = null".
        Integer code = null;
        if (error != null) {
            code = error.getCode();
        }
        String message = null;
        if (error != null) {
            message = error.getMsg();
        }
        String logMsg = "onError code = " + code + " msg = " + message;
        Log.i("SplashActivity", logMsg);
        // Treats the failure like a closed ad: dismissSplash marks the ad as skipped and may start
        // MainActivity.
        SplashAdHolder.dismissSplash();
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd ad) {
        Log.i("SplashActivity", "onSplashRenderSuccess");
        // Stored even when null, replacing any earlier ad.
        SplashAdHolder.splashAd = ad;
        if (ad != null) {
            // adListener is set by SplashSdkInitCallback.success before loading starts. If
            // dismissSplash has already run, it is null here.
            ad.setSplashAdListener(SplashAdHolder.adListener);
        }
        if (ad != null) {
            View splashView = ad.getSplashView();
            View view = null;
            if (splashView != null) {
                ViewGroup _container = SplashAdHolder.container;
                if (_container != null) {
                    // With no container, the ad view is not added, but the status bar step below
                    // still runs.
                    _container.addView(splashView);
                }
                View _container2 = SplashAdHolder.container;
                ViewParent obj = null;
                if (_container2 != null) {
                    obj = _container2.getParent();
                }
                view = null;
                if (obj instanceof View) view = (View) obj;

                if (view != null) {
                    // Shows the same parent view that dismissSplash later hides.
                    UiHelper.setVisible(view, true);
                }
            }
        }
        Object activity = SplashAdHolder.activityRef.get();
        Object activity2 = activity;
        // Only a SplashHost gets the status bar call, with false where dismissSplash passes true.
        if (activity instanceof SplashHost) {
            UiHelper.setStatusBarColor2((SplashActivity) activity2, 0, false);
        }
    }

    @Override
    public final void onSplashLoadFail(CSJAdError error) {
        Integer code = null;
        if (error != null) {
            code = error.getCode();
        }
        String message = null;
        if (error != null) {
            message = error.getMsg();
        }
        String logMsg = "onError code = " + code + " msg = " + message;
        String logTag = "SplashActivity";
        Log.i(logTag, logMsg);

        SplashAdHolder.dismissSplash();
    }
}

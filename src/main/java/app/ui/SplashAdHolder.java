/*
 * Shared static state for the splash ad: the ad code id, the FrameLayout the ad view goes into, a
 * weak reference to the hosting activity, the rendered ad and its event listener. Loading the
 * class builds a TTAdConfig and initializes TTAdSdk once. SplashSdkInitCallback,
 * SplashLoadListener and SplashAdEventListener fill and read these fields. Their failure callbacks
 * and the ad's close callback all call dismissSplash, which hides the ad and clears the container
 * and listener.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.calligraphy.LocaleHelper;
import app.calligraphy.UiHelper;
import app.context.AppContextProvider;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.galterel.shufa.App;
import com.galterel.shufa.MainActivity;
import com.galterel.shufa.SplashActivity;

import java.lang.ref.WeakReference;

import main.SplashHost;


public abstract class SplashAdHolder {
    public static final String appId;
    public static FrameLayout container;
    /**
     * Starts out referring to null. Until it is set to the hosting activity, dismissSplash skips
     * the hide-and-launch steps and only cleans up.
     */
    public static WeakReference activityRef;
    public static CSJSplashAd splashAd;
    public static SplashAdEventListener adListener;

    static {
        // Huawei devices use their own splash code id
        boolean isHuawei = TextUtils.equals(Build.MANUFACTURER, "HUAWEI");
        appId = isHuawei ? "YOUR_HUAWEI_SPLASH_CODE_ID" : "YOUR_SPLASH_CODE_ID";

        SplashAdHolder.activityRef = new WeakReference(null);

        Context context = App.instance;
        Context ctx = AppContextProvider.getContext();
        String pkg_name = UiHelper.toLocalVariant("app_name");
        TTAdConfig.Builder builder = (new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID"))
                .appName(pkg_name)
                .useTextureView(true);

        // Built with debug off, mediation off and no multi-process support. The PrivacyController
        // answers false to each device-data query it covers.
        TTAdConfig config_t = (builder
                .titleBarTheme(1)
                .debug(false)
                .directDownloadNetworkType(4))
                .useMediation(false)
                .customController(new PrivacyController())
                .supportMultiProcess(false)
                .build();

        // Runs during class initialization, so the first use of any SplashAdHolder field or method
        // starts the SDK init.
        TTAdSdk.init(ctx, config_t);
    }

    public static void dismissSplash() {

        // An unset or cleared reference gives null, which fails the instanceof check and leads
        // straight to the cleanup below.
        Activity activity = (Activity)SplashAdHolder.activityRef.get();

        if (activity instanceof SplashHost) {
            ViewParent container_parent = null;
            if (container != null) {
                container_parent = container.getParent();
            }
            View container_ref = null;
            // Hides the container's parent rather than the container itself. This is the same view
            // that SplashLoadListener makes visible.
            if (container_parent instanceof View) {
                container_ref = (View)container_parent;
            }
            if (container_ref != null) {
                UiHelper.setVisible(container_ref, false);
            }
            SplashActivity splash_activity = (SplashActivity)activity;
            // Works together with SplashReadyCoroutine. Whichever of the ad ending or init
            // finishing happens second sees both flags and starts MainActivity. mainStarted keeps
            // it to at most one start.
            splash_activity.adSkipped = true;
            UiHelper.setStatusBarColor2(splash_activity, 0, true);
            if (splash_activity.initReady && !splash_activity.mainStarted) {
                splash_activity.mainStarted = true;
                Intent intent = new Intent((Context)splash_activity, MainActivity.class);
                ((Activity)splash_activity).startActivity(intent);
            }
        }

        // Cleanup runs whether or not an activity was found. Afterwards container and adListener
        // are null, so a second call skips both the hide step and the view removal.
        ViewGroup _container = SplashAdHolder.container;
        if (_container != null) {
            _container.removeAllViews();
        }
        SplashAdHolder.container = null;
        SplashAdHolder.adListener = null;
    }
}

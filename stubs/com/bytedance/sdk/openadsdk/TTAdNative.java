/*
 * Stand-in for the Pangle ad SDK's ad loader (no ad service here): a splash-ad load fails at once
 * through the listener.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        listener.onSplashLoadFail(new CSJAdError(-1, "no ad service"));
    }
}

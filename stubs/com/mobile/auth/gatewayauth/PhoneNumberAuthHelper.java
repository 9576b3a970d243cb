/*
 * Stand-in for Aliyun's one-tap number authentication (com.mobile.auth's PhoneNumberAuthHelper), a
 * sign-in service that no registry serves. This environment can't do one-tap login: every check and
 * token request fails at once through the listener, so the app's own fallback (SMS code or
 * password) runs.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public final class PhoneNumberAuthHelper {
    static final String UNAVAILABLE =
            "{\"code\":\"unavailable\",\"msg\":\"One-tap login is not available in this environment.\"}";

    private final Reporter reporter = new Reporter();
    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
        fail();
    }

    public void getVerifyToken(int timeoutMillis) {
        fail();
    }

    public void accelerateVerify(int timeoutMillis, PreLoginResultListener preLoginListener) {
        if (preLoginListener != null) {
            preLoginListener.onTokenFailed("", UNAVAILABLE);
        }
    }

    private void fail() {
        if (listener != null) {
            listener.onTokenFailed(UNAVAILABLE);
        }
    }

    /** The SDK's log switch; the stand-in logs nothing. */
    public static final class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}

/*
 * Stand-in for the callback types of Alipay's security SDK (com.alipay.apmobilesecuritysdk), which
 * no registry serves: only what app.async.TokenInitListener uses. Nothing here issues a token.
 */
package com.alipay.apmobilesecuritysdk.face;

public class APSecuritySdk {
    public interface InitResultListener {
        void onResult(TokenResult result);
    }

    public static class TokenResult {
        public String apdidToken;
    }
}

/*
 * Receives the security SDK's init result, stores the apdid token in slot 0 of a shared array, and
 * opens a condition variable so a waiting thread can read the slot.
 */
package app.async;

import android.os.ConditionVariable;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

public final class TokenInitListener implements APSecuritySdk.InitResultListener {
    public final String[] tokenHolder;
    public final ConditionVariable ready;

    public TokenInitListener(String[] tokenHolder, ConditionVariable ready) {
        this.tokenHolder = tokenHolder;
        this.ready = ready;
    }

    @Override
    public final void onResult(APSecuritySdk.TokenResult result) {
        if (result != null)
            this.tokenHolder[0] = result.apdidToken;
        // Opened even for a null result, so the waiter never blocks forever. In that case slot 0
        // keeps its earlier value.
        this.ready.open();
    }
}

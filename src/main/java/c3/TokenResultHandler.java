package c3;

import com.mobile.auth.gatewayauth.TokenResultListener;

import app.helpers.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The one-tap auth result of a PermissionLauncher: a token goes on to the server; a failure is
 * handled on the main thread (AuthFailureCoroutine), so the screen falls back to the SMS code.
 */
public final class TokenResultHandler implements TokenResultListener {
    public final PermissionLauncher owner;

    public TokenResultHandler(PermissionLauncher owner) {
        this.owner = owner;
    }

    @Override
    public void onTokenSuccess(String ret) {
        PermissionLaunchersKt.onToken(owner, ret);
    }

    @Override
    public void onTokenFailed(String ret) {
        CoroutineLauncher.launch(CoroutineScopeKt.MainScope(), Dispatchers.getMain(), null, new AuthFailureCoroutine(owner, null), 0);
    }
}

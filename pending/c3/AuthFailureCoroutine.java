package c3;

import d4.e_2;

import p3.p_2;

import app.coroutine3.d_2;

import app.coroutine2.h_2;

/**
 * Runs the failed-verification handling of its owner.
 */
public final class AuthFailureCoroutine extends h_2 implements e_2 {
    public final PermissionLauncher owner;

    public AuthFailureCoroutine(PermissionLauncher permissionLauncher, d_2 continuation) {
        super(2, continuation);
        this.owner = permissionLauncher;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        return new AuthFailureCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke runs on a fresh instance from create; p1 is ignored.
        return ((AuthFailureCoroutine)this.create(p1, (d_2)p2)).invokeSuspend(p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Completes in one step without suspending, so the failure handling runs synchronously.
        PermissionLauncher.onVerifyFailed(this.owner);
        return p_2.a;
    }
}

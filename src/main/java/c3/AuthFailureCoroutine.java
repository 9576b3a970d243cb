/*
 * Kotlin suspend lambda of two arguments. When run, it reports a failed verification by calling
 * PermissionLauncher.onVerifyFailed on its owner and completes with Unit. invoke() builds a fresh
 * instance through create() on each call, carrying the owner over, and runs its body at once. The
 * body has no suspension point, so it finishes in one step and ignores the incoming result.
 */
package c3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs the failed-verification handling of its owner.
 */
public final class AuthFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PermissionLauncher owner;

    public AuthFailureCoroutine(PermissionLauncher permissionLauncher, Continuation continuation) {
        super(2, continuation);
        this.owner = permissionLauncher;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AuthFailureCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AuthFailureCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PermissionLauncher.onVerifyFailed(this.owner);
        return Unit.INSTANCE;
    }
}

/*
 * A pass-through continuation: a failed result is rethrown, and any other result comes back as it
 * is, with nothing stored.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IdentitySuspendLambda extends ContinuationImpl {
    protected IdentitySuspendLambda() {
        super(null);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}

/*
 * Sets the given GalterelUser as UserSession.currentUser. It can run as a coroutine through create
 * and invoke, or directly through the one-argument constructor and invoke().
 */
package app.dashboard;

import app.account.UserSession;

import com.galterel.shufa.data.GalterelUser;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalterelUser user;

    /** The step as its caller runs it, on the thread it is on. */
    public SaveUserCoroutine(GalterelUser galterelUser) {
        this(galterelUser, null);
    }

    /**
     * Calls invokeSuspend on this instance with Unit and skips create; because the body never
     * suspends, it returns Unit in the same call, even with a null continuation.
     */
    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    public SaveUserCoroutine(GalterelUser galterelUser, Continuation continuation) {
        super(2, continuation);
        this.user = galterelUser;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveUserCoroutine(this.user, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveUserCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        GalterelUser galterelUser = this.user;
        // Overwrites whatever user was stored before, and a null user is stored as it is.
        UserSession.currentUser = galterelUser;
        return Unit.INSTANCE;
    }
}

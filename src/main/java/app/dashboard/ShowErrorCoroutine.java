/*
 * Shows an error message on a UserActivity, using the text that UiHelper.toLocalVariant returns
 * for the key error_try_later. It can run as a coroutine, or directly through the one-argument
 * constructor and invoke().
 */
package app.dashboard;

import app.calligraphy.UiHelper;

import com.galterel.shufa.ui.dashboard.UserActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserActivity activity;

    /** The step as its caller runs it, on the thread it is on. */
    public ShowErrorCoroutine(UserActivity userActivity) {
        this(userActivity, null);
    }

    /**
     * Runs the body on this instance without create; since it never suspends, the message is
     * passed on before this returns Unit.
     */
    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    public ShowErrorCoroutine(UserActivity userActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = userActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowErrorCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // This block changes no view-model state; it only passes the text to showMessage.
        String localVariant = UiHelper.toLocalVariant("error_try_later");
        UserActivity userActivity = this.activity;
        userActivity.showMessage(localVariant);
        return Unit.INSTANCE;
    }
}

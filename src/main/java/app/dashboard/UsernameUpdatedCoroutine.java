/*
 * Tells the user that the username was updated, then ends the loading state on the activity's view
 * model. It can run as a coroutine, or directly through the one-argument constructor and invoke().
 */
package app.dashboard;

import app.calligraphy.UiHelper;

import com.galterel.shufa.ui.dashboard.UserActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UsernameUpdatedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserActivity activity;

    /** The step as its caller runs it, on the thread it is on. */
    public UsernameUpdatedCoroutine(UserActivity userActivity) {
        this(userActivity, null);
    }

    /**
     * Runs the body on this instance without create; the body never suspends, so both steps are
     * done when this returns.
     */
    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    public UsernameUpdatedCoroutine(UserActivity userActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = userActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UsernameUpdatedCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UsernameUpdatedCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String localVariant = UiHelper.toLocalVariant("username_updated");
        UserActivity userActivity = this.activity;
        userActivity.showMessage(localVariant);
        // isLoading is set to false only after the message has been passed to showMessage, so the
        // loading state stays on until the confirmation has been sent.
        userActivity.getViewModel().isLoading().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

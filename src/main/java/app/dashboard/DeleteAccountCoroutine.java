package app.dashboard;

import app.calligraphy.UiHelper;
import app.ui2.DialogState;

import com.galterel.shufa.ui.dashboard.UserActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DeleteAccountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserActivity activity;

    /** The step as its caller runs it, on the thread it is on. */
    public DeleteAccountCoroutine(UserActivity userActivity) {
        this(userActivity, null);
    }

    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    public DeleteAccountCoroutine(UserActivity userActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = userActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteAccountCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAccountCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UserActivity userActivity = this.activity;
        // Dismissing it logs the deleted account out and leaves the screen.
        // The trailing 478 is a bitmask telling show which arguments keep their defaults.
        DialogState.show(userActivity.getViewModel().getStore(), UiHelper.toLocalVariant("account_deleted"), null, null, null, null, UserActionHandlerKt.UserActionHandler(userActivity, 2), false, null, null, 478);
        return Unit.INSTANCE;
    }
}

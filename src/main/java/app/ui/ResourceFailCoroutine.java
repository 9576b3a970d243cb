/*
 * Shows the text looked up by the key app_resource_fail in the loader dialog state of the splash
 * screen's InitViewModel. create and invoke(Object, Object) make a fresh copy bound to the same
 * SplashActivity per launch. invoke() runs the body at once on the caller's thread. Nothing
 * suspends, so the body finishes in one call and returns Unit.
 */
package app.ui;

import app.calligraphy.UiHelper;
import app.ui2.DialogState;

import com.galterel.shufa.SplashActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResourceFailCoroutine
        extends SuspendLambda
        implements
        Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public ResourceFailCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    /** The step as SplashLoadCoroutine runs it, on the thread it is on. */
    public ResourceFailCoroutine(SplashActivity splashActivity) {
        this(splashActivity, null);
    }

    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the activity carries over to the new copy; the scope argument is not kept.
        return new ResourceFailCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResourceFailCoroutine) create((CoroutineScope)
                obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows when resumed with a failure result, so no dialog is shown in that case.
        ResultKt.throwOnFailure(obj);

        String msg_res = UiHelper.toLocalVariant("app_resource_fail");
        SplashActivity activity = this.activity;

        // The target is the loader state in InitViewModel, not the dialogState that the
        // MainActivity coroutines use. Every argument after the message is null or false.
        DialogState.show(SplashActivity.getInitViewModel(activity).loader, msg_res, null, null, null, null, null, false, null, null, 510);

        return Unit.INSTANCE;
    }
}

/*
 * Marks the splash screen's initialization as done and, if the ad has already ended, starts
 * MainActivity. It pairs with the check in SplashAdHolder.dismissSplash: whichever runs last sees
 * both flags set and starts the main screen, and mainStarted blocks a second start. create and
 * invoke(Object, Object) make a fresh copy per launch, and invoke() runs the body directly.
 * Nothing suspends, so it completes in one call.
 */
package app.ui;

import com.galterel.shufa.MainActivity;
import android.content.Intent;

import com.galterel.shufa.SplashActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SplashReadyCoroutine
        extends SuspendLambda
        implements
        Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashReadyCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    /** The step as SplashLoadCoroutine runs it, on the thread it is on. */
    public SplashReadyCoroutine(SplashActivity splashActivity) {
        this(splashActivity, null);
    }

    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashReadyCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashReadyCoroutine) create((CoroutineScope)
                obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before initReady is set, so dismissSplash alone will not
        // start MainActivity.
        ResultKt.throwOnFailure(obj);
        SplashActivity activity = this.activity;
        // Set before the check, so if the ad ends later, dismissSplash sees initReady and starts
        // MainActivity itself.
        activity.initReady = true;
        if (activity.adSkipped && !activity.mainStarted) {
            activity.mainStarted = true;
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        System.currentTimeMillis();
        return Unit.INSTANCE;
    }
}

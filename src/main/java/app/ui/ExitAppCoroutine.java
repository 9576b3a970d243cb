/*
 * Closes the app: finishes MainActivity, moves its task to the back, then ends the process with
 * exit status -1. create and invoke(Object, Object) make a new copy bound to the same activity for
 * each launch. invoke() runs the body at once on the caller's thread. The body never returns
 * normally.
 */
package app.ui;

import android.app.Activity;

import com.galterel.shufa.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExitAppCoroutine
        extends SuspendLambda
        implements
        Function2<Object, Object, Object> {
    public final MainActivity activity;

    /** The step as MainActivity runs it, on the thread it is on. */
    public ExitAppCoroutine(MainActivity mainActivity) {
        this(mainActivity, null);
    }

    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    public ExitAppCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExitAppCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExitAppCoroutine) create((CoroutineScope)
                obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);
        Activity activity = this.activity;
        activity.finish();
        // The true argument moves the whole task back even when this activity is not the task's
        // root.
        activity.moveTaskToBack(true);
        System.exit(-1);
        // Reached only if System.exit were to return, which it does not in a normal run. The throw
        // lets the method end without a return value.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}

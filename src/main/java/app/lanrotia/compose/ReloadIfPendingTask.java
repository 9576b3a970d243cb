/*
 * Coroutine body that asks a work activity to measure its bars again, but only after a positive
 * top bar height has been recorded on the activity. It runs once per launch without suspending.
 */
package app.lanrotia.compose;

import com.galterel.shufa.ui.lanrotia.WorkActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReloadIfPendingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkActivity activity;

    public ReloadIfPendingTask(WorkActivity workActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = workActivity;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadIfPendingTask(this.activity, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadIfPendingTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before the activity is touched.
        ResultKt.throwOnFailure(obj);
        int topBarHeight = this.activity.topBarHeight;
        // Heights of 0 or below skip measureBars; for example, 0 does nothing, while 56 re-runs
        // it.
        if (topBarHeight > 0) {
            this.activity.measureBars();
        }
        return Unit.INSTANCE;
    }
}

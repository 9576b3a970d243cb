/*
 * Coroutine body that moves the given activity's view model back to index zero. invoke creates a
 * fresh copy bound to the completion and runs it straight through, since nothing here suspends.
 */
package app.garranex;

import kotlin.ResultKt;
import com.galterel.shufa.ui.tool.JiziActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class JiziResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JiziActivity activity;

    public JiziResetCoroutine(JiziActivity jiziActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = jiziActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JiziResetCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JiziResetCoroutine copy = (JiziResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Fails fast on a failed resumption.
        ResultKt.throwOnFailure(result);
        // setIntValue stores the primitive directly on the int state, so any reader of
        // currentIndex sees the first position after this runs.
        this.activity.getViewModel().currentIndex.setIntValue(0);
        return Unit.INSTANCE;
    }
}

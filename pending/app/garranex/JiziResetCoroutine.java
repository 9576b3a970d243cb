package app.garranex;

import com.galterel.shufa.ui.tool.JiziActivity;

import continuation.Continuation;
import coroutines.CoroutineScope;
import function.Function2;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import runtime.CoroutineUtils;
import suspend.SuspendLambdaBase;

/**
 * Moves the jizi view back to the first item.
 */
public final class JiziResetCoroutine extends SuspendLambdaBase implements Function2 {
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
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        CoroutineUtils.throwOnFailure(result);
        // Index 0 is the first entry; nothing else is reset.
        this.activity.getViewModel().currentIndex.setIntValue(0);
        return Unit.INSTANCE;
    }
}

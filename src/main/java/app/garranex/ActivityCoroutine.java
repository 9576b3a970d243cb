/*
 * Coroutine body tied to a JiziActivity whose only work is to call dismiss on the repository held
 * by that activity's view model. invoke builds a fresh instance through create for every call and
 * runs invokeSuspend at once with Unit. The scope argument goes only through a cast.
 */
package app.garranex;

import com.galterel.shufa.ui.tool.JiziActivity;

/**
 * Two-argument coroutine body that takes down the loading of the activity's view model.
 */
public final class ActivityCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JiziActivity this$0;

    public ActivityCoroutine(JiziActivity jiziActivity, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.this$0 = jiziActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ActivityCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so dismiss runs only after a successful resume.
        kotlin.ResultKt.throwOnFailure(obj);
        // The call runs synchronously, and the body then returns Unit without suspending.
        this.this$0.getViewModel().repository.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}

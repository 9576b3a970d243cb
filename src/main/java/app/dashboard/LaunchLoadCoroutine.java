/*
 * Starts the cache-size load on the IO dispatcher inside the caller's scope and returns at once,
 * without waiting for the load. The title state is handed to LoadTitleCoroutine, which writes the
 * loaded text into it.
 */
package app.dashboard;

import androidx.compose.runtime.MutableState;

public final class LaunchLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState titleState;

    public LaunchLoadCoroutine(kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.titleState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LaunchLoadCoroutine(this.scope, this.titleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchLoadCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The Job that launch returns is not kept, so this block finishes before the load does. If
        // the scope is already cancelled, the load never runs.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadTitleCoroutine(this.titleState, null));
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Reads the cache size as text from CacheUtil and stores it in the given Compose state, so
 * anything that reads that state shows the new text.
 */
package app.dashboard;

import androidx.compose.runtime.MutableState;

import app.calligraphy.CacheUtil;

public final class LoadTitleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState titleState;

    public LoadTitleCoroutine(MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.titleState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadTitleCoroutine(this.titleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadTitleCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Both the read and the write run on the thread that executes this block, which is an IO
        // worker when LaunchLoadCoroutine starts it. With no suspension point, that thread is held
        // until getCacheSizeText returns.
        String cacheSizeText = CacheUtil.getCacheSizeText();
        this.titleState.setValue(cacheSizeText);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Reads the current ChineseVersion from AppContextProvider and writes it into the given Compose
 * state; the field named session holds that version. The body never suspends, so both steps happen
 * within one call.
 */
package app.dashboard;

import androidx.compose.runtime.MutableState;

import app.context.AppContextProvider;

import com.galterel.shufa.model.ChineseVersion;

public final class VersionLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState session;

    public VersionLoadCoroutine(MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.session = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new VersionLoadCoroutine(this.session, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VersionLoadCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AppContextProvider.INSTANCE.getClass();
        // The version is read each time the block runs, so launching it again picks up a version
        // that has changed since the last run.
        ChineseVersion chineseVersion = AppContextProvider.getChineseVersion();
        MutableState mutableState = this.session;
        mutableState.setValue(chineseVersion);
        return kotlin.Unit.INSTANCE;
    }
}

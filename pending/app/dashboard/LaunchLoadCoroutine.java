package app.dashboard;

import androidx.compose.runtime.MutableState;

public final class LaunchLoadCoroutine extends w3.h_2 implements d4.e_2 {
    public final n4.b0_2 scope;
    public final MutableState titleState;

    public LaunchLoadCoroutine(n4.b0_2 coroutineScope, MutableState mutableState, u3.d_2 continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.titleState = mutableState;
    }

    @Override
    public final u3.d_2 create(Object obj, u3.d_2 continuation) {
        return new LaunchLoadCoroutine(this.scope, this.titleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchLoadCoroutine) create(obj, (u3.d_2) obj2)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        x0.a.I(obj);
        // Starts the load as a separate child of the given scope, so this coroutine returns at
        // once without waiting for it.
        h1.e_2.y(this.scope, n4.m0_2.c, null, new LoadTitleCoroutine(this.titleState, null), 2);
        return p3.p_2.a;
    }
}

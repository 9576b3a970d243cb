package app.dashboard;

import androidx.compose.runtime.MutableState;

import app.calligraphy.CacheUtil;

public final class LoadTitleCoroutine extends w3.h_2 implements d4.e_2 {
    public final MutableState titleState;

    public LoadTitleCoroutine(MutableState mutableState, u3.d_2 continuation) {
        super(2, continuation);
        this.titleState = mutableState;
    }

    @Override
    public final u3.d_2 create(Object obj, u3.d_2 continuation) {
        return new LoadTitleCoroutine(this.titleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadTitleCoroutine) create(obj, (u3.d_2) obj2)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        x0.a.I(obj);
        // The cache size text may take disk access, so this is launched on a background
        // dispatcher.
        String cacheSizeText = CacheUtil.getCacheSizeText();
        this.titleState.setValue(cacheSizeText);
        return p3.p_2.a;
    }
}

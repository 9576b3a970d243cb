package app.dashboard;

import androidx.compose.runtime.MutableState;

import app.context.AppContextProvider;

import com.galterel.shufa.model.ChineseVersion;

public final class VersionLoadCoroutine extends w3.h_2 implements d4.e_2 {
    public final MutableState session;

    /**
     * The 2 passed to super is the lambda's arity: scope and continuation.
     */
    public VersionLoadCoroutine(MutableState mutableState, u3.d_2 continuation) {
        super(2, continuation);
        this.session = mutableState;
    }

    @Override
    public final u3.d_2 create(Object obj, u3.d_2 continuation) {
        return new VersionLoadCoroutine(this.session, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VersionLoadCoroutine) create(obj, (u3.d_2) obj2)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work runs.
        x0.a.I(obj);
        SettingsSection.INSTANCE.getClass();
        ChineseVersion chineseVersion = AppContextProvider.getChineseVersion();
        MutableState mutableState = this.session;
        // Writing the state triggers recomposition of anything reading it.
        mutableState.setValue(chineseVersion);
        return p3.p_2.a;
    }
}

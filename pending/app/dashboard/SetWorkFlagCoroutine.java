package app.dashboard;

import androidx.compose.runtime.MutableState;

import app.account.AppSettings;
import com.galterel.shufa.data.LanrotiaWork;

public final class SetWorkFlagCoroutine extends w3.h_2 implements d4.e_2 {
    public final LanrotiaWork work;
    public final MutableState flagState;

    public SetWorkFlagCoroutine(LanrotiaWork lanrotiaWork, MutableState mutableState, u3.d_2 continuation) {
        super(2, continuation);
        this.work = lanrotiaWork;
        this.flagState = mutableState;
    }

    @Override
    public final u3.d_2 create(Object obj, u3.d_2 continuation) {
        return new SetWorkFlagCoroutine(this.work, this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetWorkFlagCoroutine) create(obj, (u3.d_2) obj2)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        x0.a.I(obj);
        // The flag is read when the coroutine runs, not when it is created, so the latest toggle
        // is what gets saved.
        boolean booleanValue = ((Boolean) this.flagState.getValue()).booleanValue();
        LanrotiaWork lanrotiaWork = this.work;
        x0.b.t(lanrotiaWork, "<this>");
        AppSettings appSettings = AppSettings.instance;
        // Stored under the work's search key, so works sharing that key share the flag.
        String searchKey = LanrotiaWorkUtils.searchKey(lanrotiaWork);
        appSettings.getClass();
        AppSettings.putBoolean2(searchKey, booleanValue);
        return p3.p_2.a;
    }
}

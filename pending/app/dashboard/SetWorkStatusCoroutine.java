package app.dashboard;

import androidx.compose.runtime.MutableState;

import app.account.AppSettings;
import com.galterel.shufa.data.LanrotiaWork;

public final class SetWorkStatusCoroutine extends w3.h_2 implements d4.e_2 {
    public final LanrotiaWork work;
    public final MutableState statusState;

    public SetWorkStatusCoroutine(LanrotiaWork lanrotiaWork, MutableState mutableState, u3.d_2 continuation) {
        super(2, continuation);
        this.work = lanrotiaWork;
        this.statusState = mutableState;
    }

    @Override
    public final u3.d_2 create(Object obj, u3.d_2 continuation) {
        return new SetWorkStatusCoroutine(this.work, this.statusState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetWorkStatusCoroutine) create(obj, (u3.d_2) obj2)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        x0.a.I(obj);
        // The status is read at run time, so a later change before launch is what gets stored.
        boolean booleanValue = ((Boolean) this.statusState.getValue()).booleanValue();
        LanrotiaWork lanrotiaWork = this.work;
        x0.b.t(lanrotiaWork, "<this>");
        AppSettings appSettings = AppSettings.instance;
        // Uses the jizi key, which is separate from the search key used for the other flag.
        String jiziKey = LanrotiaWorkUtils.jiziKey(lanrotiaWork);
        appSettings.getClass();
        AppSettings.putBoolean2(jiziKey, booleanValue);
        return p3.p_2.a;
    }
}

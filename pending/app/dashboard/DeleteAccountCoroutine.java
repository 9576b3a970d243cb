package app.dashboard;

import app.calligraphy.UiHelper;
import app.ui2.DialogState;

import com.galterel.shufa.ui.dashboard.UserActivity;

public final class DeleteAccountCoroutine extends w3.h_2 implements d4.e_2 {
    public final UserActivity activity;

    public DeleteAccountCoroutine(UserActivity userActivity, u3.d_2 continuation) {
        super(2, continuation);
        this.activity = userActivity;
    }

    @Override
    public final u3.d_2 create(Object obj, u3.d_2 continuation) {
        return new DeleteAccountCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAccountCoroutine) create(obj, (u3.d_2) obj2)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        x0.a.I(obj);
        UserActivity userActivity = this.activity;
        // The trailing 478 is a bitmask telling show which arguments keep their defaults.
        DialogState.show(userActivity.getViewModel().store, UiHelper.toLocalVariant("account_deleted"), null, null, null, null, new NoOpTextLayoutCallback(userActivity, 3), false, null, null, 478);
        return p3.p_2.a;
    }
}

package app.dashboard;

import app.calligraphy.UiHelper;

import com.galterel.shufa.ui.dashboard.UserActivity;

public final class UsernameUpdatedCoroutine extends w3.h_2 implements d4.e_2 {
    public final UserActivity activity;

    public UsernameUpdatedCoroutine(UserActivity userActivity, u3.d_2 continuation) {
        super(2, continuation);
        this.activity = userActivity;
    }

    @Override
    public final u3.d_2 create(Object obj, u3.d_2 continuation) {
        return new UsernameUpdatedCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UsernameUpdatedCoroutine) create(obj, (u3.d_2) obj2)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        x0.a.I(obj);
        String localVariant = UiHelper.toLocalVariant("username_updated");
        UserActivity userActivity = this.activity;
        // The message is shown before saving is cleared, so the spinner stays up until the user is
        // told.
        userActivity.showMessage(localVariant);
        // Resetting saving lets the user edit again.
        userActivity.getViewModel().saving.setValue(Boolean.FALSE);
        return p3.p_2.a;
    }
}

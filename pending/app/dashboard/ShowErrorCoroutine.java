package app.dashboard;

import app.calligraphy.UiHelper;

import com.galterel.shufa.ui.dashboard.UserActivity;

public final class ShowErrorCoroutine extends w3.h_2 implements d4.e_2 {
    public final UserActivity activity;

    public ShowErrorCoroutine(UserActivity userActivity, u3.d_2 continuation) {
        super(2, continuation);
        this.activity = userActivity;
    }

    @Override
    public final u3.d_2 create(Object obj, u3.d_2 continuation) {
        return new ShowErrorCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowErrorCoroutine) create(obj, (u3.d_2) obj2)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        x0.a.I(obj);
        // Only a message is shown; any saving flag is left as it is.
        String localVariant = UiHelper.toLocalVariant("error_try_later");
        UserActivity userActivity = this.activity;
        userActivity.showMessage(localVariant);
        return p3.p_2.a;
    }
}

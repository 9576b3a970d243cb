package app.dashboard;

import app.account.UserSession;

import com.galterel.shufa.data.GalterelUser;

public final class SaveUserCoroutine extends w3.h_2 implements d4.e_2 {
    public final GalterelUser user;

    public SaveUserCoroutine(GalterelUser galterelUser, u3.d_2 continuation) {
        super(2, continuation);
        this.user = galterelUser;
    }

    @Override
    public final u3.d_2 create(Object obj, u3.d_2 continuation) {
        return new SaveUserCoroutine(this.user, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveUserCoroutine) create(obj, (u3.d_2) obj2)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        x0.a.I(obj);
        GalterelUser galterelUser = this.user;
        // Sets the session user to whatever was passed, including null if that is what came in.
        UserSession.setCurrentUser(galterelUser);
        return p3.p_2.a;
    }
}

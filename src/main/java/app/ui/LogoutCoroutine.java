/*
 * Handles an expired login. It clears the stored login flag, VIP flag and user id, then refreshes
 * UserSession. It then shows a dialog whose title says the login has expired, with extra texts
 * looked up by the keys info, cancel and login, and a MainActionHandler built on the activity with
 * code 6. create and invoke(Object, Object) build a fresh copy bound to the same MainActivity per
 * launch. invoke() runs the body directly. Nothing suspends, so each run completes in one call and
 * returns Unit.
 */
package app.ui;

import app.account.AppSettings;
import app.account.LoginType;
import app.account.UserSession;
import app.calligraphy.UiHelper;
import app.ui2.DialogState;
import app.helpers.LocaleText;

import com.galterel.shufa.MainActivity;
import com.galterel.shufa.data.GalterelUser;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LogoutCoroutine
        extends SuspendLambda
        implements
        Function2<Object, Object, Object> {
    public final MainActivity activity;

    /** The step as MainActivity runs it, on the thread it is on. */
    public LogoutCoroutine(MainActivity mainActivity) {
        this(mainActivity, null);
    }

    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    public LogoutCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the activity is copied into the new instance; the scope argument is dropped.
        return new LogoutCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogoutCoroutine) create((CoroutineScope)
                obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure result is rethrown here, so neither the reset nor the dialog happens.
        ResultKt.throwOnFailure(obj);
        GalterelUser current =
                UserSession.currentUser;
        LoginType loginType = LoginType.Login;

        // Same steps, in the same order, as DuplicateLoginCoroutine, so both logout paths end with
        // the same stored state.
        AppSettings.putBoolean("userItem_login", false);
        AppSettings.putBoolean(LoginType.IsVip.key, false);

        UserSession.isVipFlag = false;
        AppSettings.putString("userItem_id", "");

        UserSession.refreshAccountState();
        int msg_expired_i = MainActivity.$stable;

        // The same title text is passed to LocaleText.select in simplified and in traditional
        // Chinese.
        String str_title_expired = LocaleText.select("登录已过期", "登錄已過期");
        String str_cancel = UiHelper.toLocalVariant("cancel");
        String str_confirm = UiHelper.toLocalVariant("login");
        MainActivity activity = this.activity;

        // Where the duplicate-login dialog passes null, this call passes a
        // MainActionHandler(activity, 6) and three looked-up strings.
        DialogState.show(
                activity.getMainViewModel().dialogState,
                str_title_expired,
                UiHelper.toLocalVariant("info"),
                str_cancel,
                str_confirm,
                null, null, false, null, new MainActionHandler(activity, 6), 240
        );
        return Unit.INSTANCE;
    }
}

/*
 * Logs the user out and shows a message saying the account has passed the limit on devices signed
 * in at once and must log in again. The message is given in simplified and traditional Chinese.
 * Each launch goes through create and invoke(Object, Object), which build a fresh copy bound to
 * the same MainActivity. invoke() runs the body directly on the caller's thread. Nothing in the
 * body suspends, so each run finishes in one call and returns Unit.
 */
package app.ui;

import app.account.AppSettings;
import app.account.LoginType;
import app.account.UserSession;
import app.ui2.DialogState;
import app.helpers.LocaleText;

import com.galterel.shufa.MainActivity;
import com.galterel.shufa.data.GalterelUser;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DuplicateLoginCoroutine
    extends SuspendLambda
    implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    /** The step as MainActivity runs it, on the thread it is on. */
    public DuplicateLoginCoroutine(MainActivity mainActivity) {
        this(mainActivity, null);
    }

    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    public DuplicateLoginCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not stored; only the activity carries over to the new copy.
        return new DuplicateLoginCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DuplicateLoginCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any account state is
        // touched.
        ResultKt.throwOnFailure(obj);
        GalterelUser userITem = UserSession.currentUser;
        LoginType loginType = LoginType.Login;
        // These are the same reset steps, in the same order, as LogoutCoroutine, so both paths
        // leave the stored login flag, VIP flag and user id in the same state. The user id becomes
        // an empty string rather than being removed.
        AppSettings.putBoolean("userItem_login", false);
        AppSettings.putBoolean(LoginType.IsVip.key, false);
        UserSession.isVipFlag = false;
        AppSettings.putString("userItem_id", "");
        UserSession.refreshAccountState();
        int msg_duplicate_i = MainActivity.$stable;

        String msg = LocaleText.select("已超过同一帐号最多允许设备同时登录上限，当前已退出登录，请重新登录", "已超過同一帳號最多允許設備同時登錄上限，當前已退出登錄，請重新登錄");
        // Only the message is passed; every other slot is null or false. The dialog state belongs
        // to the activity's main view model.
        DialogState.show(activity.getMainViewModel().dialogState, msg, null, null, null, null, null, false, null, null, 510);
        return Unit.INSTANCE;
    }
}

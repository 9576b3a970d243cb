/*
 * Shows a VIP-expired notice through UiHelper.showToastCenter. The text is given to
 * LocaleText.select in simplified and traditional Chinese. Unlike the logout flows, it changes no
 * stored account state. create and invoke(Object, Object) make a new copy bound to the same
 * MainActivity per launch, and invoke() runs the body directly. Nothing suspends, so each run
 * finishes in one call and returns Unit.
 */
package app.ui;

import android.content.Context;

import app.calligraphy.UiHelper;
import app.helpers.LocaleText;

import com.galterel.shufa.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VipExpiredCoroutine
        extends SuspendLambda
        implements
        Function2<Object, Object, Object> {
    public final MainActivity activity;

    /** The step as MainActivity runs it, on the thread it is on. */
    public VipExpiredCoroutine(MainActivity mainActivity) {
        this(mainActivity, null);
    }

    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    public VipExpiredCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the activity carries over; the scope argument passed in is not kept.
        return new VipExpiredCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VipExpiredCoroutine) create((CoroutineScope)
                obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure result is rethrown here, before any UI call, so no toast appears in that case.
        ResultKt.throwOnFailure(obj);
        String VipExpTxt = LocaleText.select("VIP已过期", "VIP已過期");
        Context activity = this.activity;

        // MainActivity is passed as a plain Context, together with the flag value 1 and the
        // selected text.
        UiHelper.showToastCenter(activity, 1, VipExpTxt);
        return Unit.INSTANCE;
    }
}

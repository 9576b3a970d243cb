/*
 * Coroutine body that restores the last chosen grouping order for the all-singles screen. It reads
 * the saved order name from AppSettings, falling back to "Default", and asks the activity's view
 * model to regroup by the matching SingleRecord value. It never suspends, so the whole body runs
 * in one step each time it is launched.
 */
package app.lanrotia.compose;

import com.galterel.shufa.ui.lanrotia.AllSingleActivity;
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel;

import app.account.AppSettings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class LoadOrderTypeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllSingleActivity activity;

    public LoadOrderTypeTask(AllSingleActivity allSingleActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = allSingleActivity;
    }

    /**
     * Each launch gets a fresh instance bound to the same activity and to the new continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadOrderTypeTask(this.activity, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadOrderTypeTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        int stability = AllSingleActivity.STABILITY_PARAMS;
        AllSingleViewModel model = this.activity.getViewModel();

        AppSettings settings = AppSettings.INSTANCE;
        SingleRecord defaultOrderType = SingleRecord.Default;

        settings.getClass();
        // An unset key yields "Default", the same name as SingleRecord.Default, so with nothing
        // saved the view model regroups by that value.
        String orderName = AppSettings.getString2("lastAllSingleOrderType", "Default");

        Intrinsics.checkNotNull(orderName);

        // The stored text is resolved by exact constant name, so it must match a SingleRecord name
        // spelled the same way.
        model.regroup(SingleRecord.valueOf(orderName));
        return Unit.INSTANCE;
    }
}

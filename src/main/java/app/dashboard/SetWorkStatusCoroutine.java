/*
 * Stores a work's status in AppSettings. It takes the Boolean held in the given state at run time
 * and saves it under the key that LanrotiaWorkUtils.jiziKey derives from the LanrotiaWork. There
 * is no suspension point, so the write completes in a single call.
 */
package app.dashboard;

import androidx.compose.runtime.MutableState;

import app.account.AppSettings;
import com.galterel.shufa.data.LanrotiaWork;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SetWorkStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LanrotiaWork work;
    public final MutableState statusState;

    public SetWorkStatusCoroutine(LanrotiaWork lanrotiaWork, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.work = lanrotiaWork;
        this.statusState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetWorkStatusCoroutine(this.work, this.statusState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetWorkStatusCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The value is taken when the block executes, so a change made after launch but before the
        // run is the one stored; a value that is not a Boolean fails the cast.
        boolean booleanValue = ((Boolean) this.statusState.getValue()).booleanValue();
        LanrotiaWork lanrotiaWork = this.work;
        Intrinsics.checkNotNullParameter(lanrotiaWork, "<this>");
        AppSettings appSettings = AppSettings.instance;
        // This key comes from jiziKey, not searchKey, so this status is kept apart from the flag
        // that SetWorkFlagCoroutine saves for the same work.
        String jiziKey = LanrotiaWorkUtils.jiziKey(lanrotiaWork);
        appSettings.getClass();
        AppSettings.putBoolean2(jiziKey, booleanValue);
        return Unit.INSTANCE;
    }
}

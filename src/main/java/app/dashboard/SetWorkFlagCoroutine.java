/*
 * Saves a work's flag to AppSettings. It reads the current Boolean from the given state and stores
 * it under the key that LanrotiaWorkUtils.searchKey builds from the LanrotiaWork. The body does
 * not suspend, so the save finishes within the one call.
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

public final class SetWorkFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LanrotiaWork work;
    public final MutableState flagState;

    public SetWorkFlagCoroutine(LanrotiaWork lanrotiaWork, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.work = lanrotiaWork;
        this.flagState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetWorkFlagCoroutine(this.work, this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetWorkFlagCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The state is read when the block runs, not when it was created, so a toggle made in
        // between is the value that gets saved; a value that is not a Boolean fails the cast.
        boolean booleanValue = ((Boolean) this.flagState.getValue()).booleanValue();
        LanrotiaWork lanrotiaWork = this.work;
        Intrinsics.checkNotNullParameter(lanrotiaWork, "<this>");
        AppSettings appSettings = AppSettings.instance;
        // The key depends only on the work, so two works that yield the same key share one stored
        // flag.
        String searchKey = LanrotiaWorkUtils.searchKey(lanrotiaWork);
        appSettings.getClass();
        AppSettings.putBoolean2(searchKey, booleanValue);
        return Unit.INSTANCE;
    }
}

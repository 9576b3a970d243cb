/*
 * Resets zoom and pan to their resting state by launching three concurrent child coroutines in the
 * caller's scope: one for the scale and one for each offset axis. Before each offset reset is
 * launched, the matching animatable's bounds are narrowed to the range 0 to 0. This leaves zero as
 * the only value that animatable may hold.
 */
package app.zoom;

import app.helpers.CoroutineLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapScaleTask extends SuspendLambda implements Function2 {

    /**
     * Set by create from the CoroutineScope argument and read in invokeSuspend as the parent of
     * the launched resets.
     */
    public Object scope;

    public final BitmapScaleViewModel zoomState;

    public BitmapScaleTask(BitmapScaleViewModel bitmapScaleViewModel, Continuation continuation) {
        super(2, continuation);
        this.zoomState = bitmapScaleViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        BitmapScaleTask autoResetCoroutine = new BitmapScaleTask(this.zoomState, continuation);
        autoResetCoroutine.scope = obj;
        return autoResetCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapScaleTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        BitmapScaleViewModel zoomState = this.zoomState;
        // The scale reset is launched first and needs no bounds change, since only the offset
        // animatables are narrowed here.
        CoroutineLauncher.launch(coroutineScope, null, null, new ResetScaleCoroutine(zoomState, null), 3);
        // Bounds of 0 to 0 pin the X animatable, so neither the reset nor any other writer can
        // move it off zero until new bounds are set.
        zoomState.offsetXAnimatable.updateBounds(new Float(0.0f), new Float(0.0f));
        CoroutineLauncher.launch(coroutineScope, null, null, new ResetOffsetXCoroutine(zoomState, null), 3);
        Float num = new Float(0.0f);
        Float num2 = new Float(0.0f);
        // The same collapse for Y, done before its reset is launched, in the same order as for X.
        zoomState.offsetYAnimatable.updateBounds(num, num2);
        return CoroutineLauncher.launch(coroutineScope, null, null, new ResetOffsetYCoroutine(zoomState, null), 3);
    }
}

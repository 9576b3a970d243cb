/*
 * Finishes a gesture by reading the accumulated velocity from the view model's velocity tracker.
 * Each axis with nonzero velocity gets its own fling coroutine in the caller's scope, so a purely
 * horizontal release animates only X. Separately, if the current scale has dropped below 1, which
 * the 0.9 lower clamp during gestures allows, a coroutine is launched to bring it back.
 */
package app.zoom;

import androidx.compose.ui.unit.Velocity;

import app.helpers.CoroutineLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FlingCoroutine extends SuspendLambda implements Function2 {

    public Object scope;

    public final BitmapScaleViewModel zoomState;

    public FlingCoroutine(BitmapScaleViewModel bitmapScaleViewModel, Continuation continuation) {
        super(2, continuation);
        this.zoomState = bitmapScaleViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        FlingCoroutine coroutineFlingCoroutine = new FlingCoroutine(this.zoomState, continuation);
        coroutineFlingCoroutine.scope = obj;
        return coroutineFlingCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FlingCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        BitmapScaleViewModel zoomState = this.zoomState;

        // The velocity comes from samples added during pan-only steps, because the tracker is
        // reset on steps that zoom.
        long velocity = zoomState.velocityTracker.calculateVelocity_9UxMQ8M();
        boolean z = Velocity.getX_impl(velocity) == 0.0f;
        // A component of exactly zero skips the launch for that axis; any nonzero component,
        // however small, still starts a fling.
        if (!z) {
            CoroutineLauncher.launch(coroutineScope, null, null, new FlingOffsetXCoroutine(zoomState, velocity, null), 3);
        }
        boolean z2 = Velocity.getY_impl(velocity) == 0.0f;
        if (!z2) {
            CoroutineLauncher.launch(coroutineScope, null, null, new FlingOffsetYCoroutine(zoomState, velocity, null), 3);
        }
        // Reads the animatable's current value, which may still be moving toward a target set by
        // an earlier step.
        if (((Number) zoomState.scaleAnimatable.getValue()).floatValue() < 1.0f) {
            CoroutineLauncher.launch(coroutineScope, null, null, new RestoreScaleCoroutine(zoomState, null), 3);
        }
        return Unit.INSTANCE;
    }
}

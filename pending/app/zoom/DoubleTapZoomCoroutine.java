/*
 * Applies one step of a pan-and-zoom gesture: it multiplies the current scale by a zoom factor,
 * clamps the result and moves the offset bounds and values to match. The lower clamp is 0.9 rather
 * than 1, so the scale may dip slightly below 1 during a gesture. Offset bounds for the new scale
 * are set on both animatables before the offset updates are launched, and then three child
 * coroutines update X, Y and scale at the same time. At the end, the velocity tracker gets the
 * centroid when the step carried no zoom and is reset when it did, so only pure pans feed a later
 * fling.
 */
package app.zoom;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.input.pointer.util.VelocityTracker;

import app.helpers.CoroutineLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DoubleTapZoomCoroutine extends SuspendLambda implements Function2 {

    public Object scope;

    public final BitmapScaleViewModel zoomState;

    /**
     * Multiplicative zoom factor for this step, not an absolute scale; a value of 1.0 means the
     * step did not zoom.
     */
    public final float targetScale;

    public final long centroid;

    /**
     * Pan delta for this step, packed as an Offset and passed to calculateNewOffset together with
     * the centroid.
     */
    public final long pan;

    /**
     * Event time handed to the velocity tracker together with the centroid when the step is a pure
     * pan.
     */
    public final long timestamp;

    public DoubleTapZoomCoroutine(BitmapScaleViewModel bitmapScaleViewModel, float targetScale, long centroid, long pan, long timestamp, Continuation continuation) {
        super(2, continuation);
        this.zoomState = bitmapScaleViewModel;
        this.targetScale = targetScale;
        this.centroid = centroid;
        this.pan = pan;
        this.timestamp = timestamp;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        DoubleTapZoomCoroutine doubleTapOnPanZoomCoroutine = new DoubleTapZoomCoroutine(this.zoomState, this.targetScale, this.centroid, this.pan, this.timestamp, continuation);
        doubleTapOnPanZoomCoroutine.scope = obj;
        return doubleTapOnPanZoomCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DoubleTapZoomCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        BitmapScaleViewModel zoomState = this.zoomState;
        // Example: a current scale of 2 and a factor of 1.5 give 3, which becomes 2.5 if maxScale
        // is 2.5. A scale of 1 and a factor of 0.5 give 0.5, which is raised to 0.9.
        float newScale = CoroutineLauncher.coerceIn(zoomState.getScale() * this.targetScale, 0.9f, zoomState.maxScale);
        long pan = BitmapScaleViewModel.calculateNewOffset(zoomState, newScale, this.centroid, this.pan);
        Rect maxBounds = BitmapScaleViewModel.calculateOffsetBounds(zoomState, newScale);
        float left = maxBounds.getLeft();
        Float num = new Float(left);
        float right = maxBounds.getRight();
        Float num2 = new Float(right);
        // The X bounds are updated before the X update is launched, so the new offset is held to
        // the limits for newScale rather than the old scale.
        zoomState.offsetXAnimatable.updateBounds(num, num2);
        CoroutineLauncher.launch(coroutineScope, null, null, new UpdateOffsetXCoroutine(zoomState, pan, null), 3);
        float top = maxBounds.getTop();
        Float num3 = new Float(top);
        float bottom = maxBounds.getBottom();
        Float num4 = new Float(bottom);
        // The Y axis follows the same order: first the bounds for newScale, then the launch.
        zoomState.offsetYAnimatable.updateBounds(num3, num4);
        CoroutineLauncher.launch(coroutineScope, null, null, new UpdateOffsetYCoroutine(zoomState, pan, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new UpdateScaleCoroutine(zoomState, newScale, null), 3);
        // Exact float comparison: any zoom, however small, makes the factor differ from 1 and
        // clears the tracking.
        boolean shouldTrack = this.targetScale == 1.0f;

        VelocityTracker velocityTracker = zoomState.velocityTracker;
        if (shouldTrack) {
            velocityTracker.addPosition_Uv8p0NA(this.timestamp, this.centroid);
        } else {
            // Clearing the earlier samples keeps a fling after a zoom step from reusing pan
            // velocity recorded before it.
            velocityTracker.resetTracking();
        }
        return Unit.INSTANCE;
    }
}

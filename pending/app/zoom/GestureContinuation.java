/*
 * Holds the saved state of a suspended transform-gesture loop: the callbacks, the last pointer
 * event, the scope it waits on and the pan/zoom state, plus a label that records where to resume.
 */
package app.zoom;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEvent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GestureContinuation extends ContinuationImpl {

    public Function2 onPanZoom;

    public PointerEvent event;

    public Object result;

    public AwaitPointerEventScope awaitScope;

    public PanZoomState state;

    public Function0 onGesture;

    public int label;

    protected GestureContinuation() {
        super(null);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering awaitTransformGesture with this
        // continuation, which marks the call as a resumption of the suspended loop rather than a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        return net.engawapg.lib.zoomable.ZoomGestures.awaitTransformGesture(null, null, null, this);
    }
}

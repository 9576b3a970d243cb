/*
 * A Compose modifier node that handles pointer input for zoom and pan and also measures its
 * content. Pointer events and cancellation are forwarded to a delegated suspending pointer-input
 * node. The handler of that node receives this node, so it can reach the enabled flags, the
 * callbacks and the size stored here. During measure, the node records the content's measured size
 * and writes it into the shared view model, which then updates its layout-dependent state. The
 * other overrides keep the interface defaults.
 */
package app.zoom;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.PointerInputModifierNode;
import androidx.compose.ui.unit.IntSizeKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomGestureNode extends DelegatingNode implements PointerInputModifierNode, LayoutModifierNode {

    /**
     * Created once in the constructor and registered through delegate, so it is attached along
     * with this node; it runs the gesture handler.
     */
    public final SuspendingPointerInputModifierNode pointerInputNode;

    /**
     * Not final; measure writes the layout size into whichever instance is held at the time
     * measure runs.
     */
    public BitmapScaleViewModel zoomState;

    public boolean zoomEnabled;

    public boolean panEnabled;

    public ScrollGesturePropagation scrollGesturePropagation;

    public Function1 onTap;

    /**
     * Measured content size as a packed Size; it stays zero until the first measure pass.
     */
    public long size;

    public Function2 onDoubleTap;

    /**
     * A nullable Boolean, so besides true and false it can also be unset.
     */
    public Boolean wasScrolled;

    public ZoomGestureNode(BitmapScaleViewModel bitmapScaleViewModel, boolean zoomEnabled, boolean panEnabled, ScrollGesturePropagation scrollGesturePropagation, Function1 onTap, Function2 onDoubleTap) {
        Intrinsics.checkNotNullParameter(bitmapScaleViewModel, "zoomState");
        Intrinsics.checkNotNullParameter(scrollGesturePropagation, "scrollGesturePropagation");
        Intrinsics.checkNotNullParameter(onTap, "onTap");
        Intrinsics.checkNotNullParameter(onDoubleTap, "onDoubleTap");
        this.zoomState = bitmapScaleViewModel;
        this.zoomEnabled = zoomEnabled;
        this.panEnabled = panEnabled;
        this.scrollGesturePropagation = scrollGesturePropagation;
        this.onTap = onTap;
        this.onDoubleTap = onDoubleTap;
        this.size = Size.Companion.getZero_NH_jbRc();
        // Passing this node gives the handler a reference to the node itself, not copies of its
        // field values taken at construction.
        this.pointerInputNode = SuspendingPointerInputFilterKt.SuspendingPointerInputModifierNode(new ZoomPointerInputHandler(this, null));
        // delegate attaches the child to this node's lifecycle; without it the child would never
        // be attached and would get no events.
        delegate(this.pointerInputNode);
    }

    @Override // androidx.compose.ui.node.PointerInputModifierNode
    public final boolean interceptOutOfBoundsChildEvents() {
        return PointerInputModifierNode.super.interceptOutOfBoundsChildEvents();
    }

    @Override // androidx.compose.ui.node.LayoutModifierNode
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return LayoutModifierNode.super.maxIntrinsicHeight(intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override // androidx.compose.ui.node.LayoutModifierNode
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return LayoutModifierNode.super.maxIntrinsicWidth(intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override // androidx.compose.ui.node.LayoutModifierNode
    public final MeasureResult measure_3p2s80s(MeasureScope measureScope, Measurable measurable, long j) {
        Intrinsics.checkNotNullParameter(measureScope, "$this$measure");
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        // The content is measured with the incoming constraints unchanged, so this node reports
        // exactly the content's size.
        Placeable placeable = measurable.measure_BRTryo0(j);
        // Turns the integer measured size into a float Size; for example, 1080 by 720 pixels
        // becomes Size(1080f, 720f).
        this.size = IntSizeKt.toSize_ozmzZPI(IntSizeKt.IntSize(placeable.getMeasuredWidth(), placeable.getMeasuredHeight()));
        BitmapScaleViewModel bitmapScaleViewModel = this.zoomState;
        bitmapScaleViewModel.layoutSize = this.size;
        // Runs on every measure pass, including passes where the size is the same as before.
        bitmapScaleViewModel.onLayoutSizeChanged();
        // The layout takes the placeable's width and height; placement is done by
        // PlaceContentBlock, which receives both the placeable and this node.
        return MeasureScope.layout$default(measureScope, placeable.getWidth(), placeable.getHeight(), null, new PlaceContentBlock(placeable, this), 4, null);
    }

    @Override // androidx.compose.ui.node.LayoutModifierNode
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return LayoutModifierNode.super.minIntrinsicHeight(intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override // androidx.compose.ui.node.LayoutModifierNode
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return LayoutModifierNode.super.minIntrinsicWidth(intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override // androidx.compose.ui.node.PointerInputModifierNode
    public final void onCancelPointerInput() {
        // Forwarded so the delegate's gesture handling also sees the cancellation.
        this.pointerInputNode.onCancelPointerInput();
    }

    @Override // androidx.compose.ui.node.PointerInputModifierNode
    public final void onDensityChange() {
        PointerInputModifierNode.super.onDensityChange();
    }

    @Override // androidx.compose.ui.node.PointerInputModifierNode
    public final void onPointerEvent_H0pRuoY(PointerEvent pointerEvent, PointerEventPass pointerEventPass, long j) {
        Intrinsics.checkNotNullParameter(pointerEvent, "pointerEvent");
        Intrinsics.checkNotNullParameter(pointerEventPass, "pass");
        // Every pass is forwarded unchanged along with the bounds argument, and the delegate
        // decides which passes its handler reacts to.
        this.pointerInputNode.onPointerEvent_H0pRuoY(pointerEvent, pointerEventPass, j);
    }

    @Override // androidx.compose.ui.node.PointerInputModifierNode
    public final void onViewConfigurationChange() {
        PointerInputModifierNode.super.onViewConfigurationChange();
    }

    @Override // androidx.compose.ui.node.PointerInputModifierNode
    public final boolean sharePointerInputWithSiblings() {
        return PointerInputModifierNode.super.sharePointerInputWithSiblings();
    }
}

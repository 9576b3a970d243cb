/*
 * Animates a zoom to a requested scale around a centroid point. The body clamps the target scale
 * to the range from 1 to the view model's maxScale. It then computes the pan that keeps the
 * centroid in place at that scale, with no extra pan, and clamps that pan into the offset bounds
 * for the new scale. Three sibling coroutines start in the caller's scope, one each for the X
 * offset, the Y offset and the scale, all with the same animation spec, so the three animations
 * run together rather than one after another.
 */
package app.zoom;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;

import app.helpers.CoroutineLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AnimateZoomCoroutine extends SuspendLambda implements Function2 {

    /**
     * Receives the CoroutineScope passed to create; invokeSuspend reads it to launch the child
     * animations.
     */
    public Object scope;

    public final float targetScale;

    public final BitmapScaleViewModel zoomState;

    public final long centroid;

    public final AnimationSpec animationSpec;

    public AnimateZoomCoroutine(float targetScale, long centroid, AnimationSpec animationSpec, Continuation continuation, BitmapScaleViewModel bitmapScaleViewModel) {
        super(2, continuation);
        this.targetScale = targetScale;
        this.zoomState = bitmapScaleViewModel;
        this.centroid = centroid;
        this.animationSpec = animationSpec;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        AnimateZoomCoroutine zoomCoroutine = new AnimateZoomCoroutine(this.targetScale, this.centroid, this.animationSpec, continuation, this.zoomState);
        zoomCoroutine.scope = obj;
        return zoomCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AnimateZoomCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        BitmapScaleViewModel zoomState = this.zoomState;
        // Example: with maxScale 5, a target of 8 becomes 5 and a target of 0.5 becomes 1, so this
        // path never zooms out below the unscaled image.
        float newScale = CoroutineLauncher.coerceIn(this.targetScale, 1.0f, zoomState.maxScale);
        long pan = BitmapScaleViewModel.calculateNewOffset(this.zoomState, newScale, this.centroid, Offset.Companion.getZero_F1C5BW0());
        // Bounds come from newScale, not the current scale, so the clamped offsets fit the image
        // as it will be once the scale animation ends.
        Rect maxBounds = BitmapScaleViewModel.calculateOffsetBounds(zoomState, newScale);
        // The X value is clamped to the bounds' left and right edges before it is handed to the X
        // animation, which also receives the bounds themselves.
        float newOffsetX = CoroutineLauncher.coerceIn(Offset.getX_impl(pan), maxBounds.getLeft(), maxBounds.getRight());
        CoroutineLauncher.launch(coroutineScope, null, null, new AnimateOffsetXCoroutine(this.zoomState, newOffsetX, this.animationSpec, maxBounds, null), 3);
        float newOffsetY = CoroutineLauncher.coerceIn(Offset.getY_impl(pan), maxBounds.getTop(), maxBounds.getBottom());
        CoroutineLauncher.launch(coroutineScope, null, null, new AnimateOffsetYCoroutine(this.zoomState, newOffsetY, this.animationSpec, maxBounds, null), 3);
        // The value returned by this last launch becomes the lambda's result; the results of the
        // two offset launches are not kept.
        return CoroutineLauncher.launch(coroutineScope, null, null, new AnimateScaleCoroutine(zoomState, newScale, this.animationSpec, null), 3);
    }
}

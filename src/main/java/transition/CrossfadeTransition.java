/*
 * Animates from the target's current drawable to the result's drawable with a CrossfadeDrawable
 * that uses the request's scale and this transition's duration. The CrossfadeDrawable itself then
 * goes to the target: as a change for a SuccessResult and as a removal for an ErrorResult. The
 * constructor throws IllegalArgumentException for durations of 0 or below.
 */
package transition;

import coil.drawable.CrossfadeDrawable;

import coil.request.ErrorResult;
import coil.request.SuccessResult;
import coil.request.ImageResult;

public final class CrossfadeTransition implements Transition {
    public final TransitionTarget target;
    public final ImageResult request;
    public final int durationMillis;
    public final boolean preferExactIntrinsicSize;

    public CrossfadeTransition(TransitionTarget target, ImageResult request, int durationMillis, boolean preferExactIntrinsicSize) {
        this.target = target;
        this.request = request;
        this.durationMillis = durationMillis;
        this.preferExactIntrinsicSize = preferExactIntrinsicSize;

        if (durationMillis > 0) {

        } else {
            String message = "durationMillis must be > 0.".toString();
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public final void transition() {

        // The fifth argument is false only for a SuccessResult whose placeholder was cached, and
        // true for every other result, errors included.
        CrossfadeDrawable drawable = new CrossfadeDrawable(
                target.getDrawable(),
                request.getDrawable(),
                request.getRequest().getScale(),
                durationMillis,
                !(request instanceof SuccessResult) || !((SuccessResult) request).isPlaceholderCached(),
                preferExactIntrinsicSize
        );

        // For a result of neither type, the drawable is built but never passed to the target.
        if (request instanceof SuccessResult) {
            target.onDrawableChanged(drawable);
        } else if (request instanceof ErrorResult) {
            target.onDrawableRemoved(drawable);
        }
    }
}

/*
 * Applies an image result to its target without animation. A SuccessResult's drawable goes to
 * onDrawableChanged and an ErrorResult's drawable goes to onDrawableRemoved; any other result
 * leaves the target untouched.
 */
package transition;

import android.graphics.drawable.Drawable;

import coil.request.ErrorResult;
import coil.request.SuccessResult;
import coil.request.ImageResult;

public final class SetDrawableTransition implements Transition {
    public final TransitionTarget target;
    public final ImageResult request;

    public SetDrawableTransition(TransitionTarget target, ImageResult request) {
        this.target = target;
        this.request = request;
    }

    @Override
    public final void transition() {
        Drawable drawable;
        if (request instanceof SuccessResult) {
            drawable = ((SuccessResult)request).getDrawable();
            target.onDrawableChanged(drawable);
        } else if (request instanceof ErrorResult) {
            drawable = ((ErrorResult)request).getDrawable();
            target.onDrawableRemoved(drawable);
        }
    }
}

package transition;

import android.graphics.drawable.Drawable;

import request.DrawableRequest;
import app.request.FileResult;
import request.WorkTypeList;

/**
 * Sets the drawable immediately, with no animation.
 */
public final class SetDrawableTransition implements Transition {
    public final TransitionTarget target;
    public final WorkTypeList request;

    public SetDrawableTransition(TransitionTarget target, WorkTypeList request) {
        this.target = target;
        this.request = request;
    }

    @Override
    public final void transition() {
        Drawable drawable;
        // A FileResult goes to onDrawableChanged and a DrawableRequest to onDrawableRemoved. Any
        // other type does nothing.
        if (request instanceof FileResult) {
            drawable = ((FileResult)request).drawable;
            target.onDrawableChanged(drawable);
        } else if (request instanceof DrawableRequest) {
            drawable = ((DrawableRequest)request).drawable;
            target.onDrawableRemoved(drawable);
        }
    }
}

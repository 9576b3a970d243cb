package transition;

import android.graphics.drawable.Drawable;

import app.drawable.DrawableCallback;

/**
 * A target whose current drawable can be replaced by a [Transition].
 */
public interface TransitionTarget extends DrawableCallback {

    /**
     * Returns the drawable shown now; a crossfade starts from it.
     */
    Drawable getDrawable();
}

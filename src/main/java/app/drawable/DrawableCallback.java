/*
 * Callback for a drawable being changed, removed or reset.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableChanged(Drawable drawable);

    void onDrawableRemoved(Drawable drawable);

    void onDrawableReset(Drawable drawable);
}

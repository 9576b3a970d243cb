/*
 * Supplies a lazily created Handler for drawable callbacks and the rule for turning a Drawable's
 * intrinsic size into a Compose Size.
 */
package app.drawable2;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class PainterDefaults {
    // Lazily supplied Handler used to schedule drawable callbacks
    public static final Lazy defaultPainter;

    static {
        // NONE skips locking, so the Handler is created only once only if the first access comes
        // from a single thread.
        defaultPainter = LazyKt.lazy(LazyThreadSafetyMode.NONE, DataSupplier.mainHandler);
    }

    /**
     * Returns a packed Size. If either dimension is negative, such as -1, the result is
     * Unspecified; otherwise 48 by 32, for example, gives Size(48, 32).
     */
    public static final long intrinsicSize(Drawable drawable) {
        return (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) ? Size.Companion.getUnspecified_NH_jbRc() : SizeKt.Size(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}

package app.drawable2;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;

import n4.e0_2;

import p3.e_2;

public abstract class PainterDefaults {
    // Lazily supplied Handler used to schedule drawable callbacks
    public static final e_2 defaultPainter;

    static {
        defaultPainter = e0_2.t(DataSupplier.mainHandler);
    }

    /**
     * Returns Size.Unspecified when either intrinsic dimension is negative, e.g. -1 for a color
     * drawable with no natural size.
     */
    public static final long intrinsicSize(Drawable drawable) {
        return (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) ? Size.Companion.getUnspecified_NH_jbRc() : SizeKt.Size(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}

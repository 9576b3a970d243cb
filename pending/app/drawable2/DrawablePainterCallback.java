/*
 * Connects an Android Drawable to a DrawablePainter. When the drawable asks to be redrawn, the
 * painter's Compose state is changed so that the painter draws again. Timed callbacks from the
 * drawable go to the shared Handler in PainterDefaults. The painter is the only state an instance
 * holds.
 */
package app.drawable2;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.compose.ui.geometry.Size;

import com.google.accompanist.drawablepainter.DrawablePainter;

public final class DrawablePainterCallback implements Drawable.Callback {
    public final DrawablePainter painter;

    public DrawablePainterCallback(DrawablePainter drawablePainter) {
        this.painter = drawablePainter;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "d");
        // Adding one to the tick changes a state the painter reads, and that change is what makes
        // Compose redraw; for example, a tick of 4 becomes 5.
        this.painter.drawInvalidateTick$delegate.setValue(Integer.valueOf(((Number) this.painter.drawInvalidateTick$delegate.getValue()).intValue() + 1));
        // The size is read again on every invalidation, so a drawable whose intrinsic size changes
        // is measured anew.
        this.painter.drawableIntrinsicSize$delegate.setValue(Size.box_impl(PainterDefaults.intrinsicSize(this.painter.drawable)));
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        // The time j goes to postAtTime unchanged, and postAtTime reads it on the uptime clock, so
        // callers must pass an uptime-based time.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "d");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runnable, "what");
        ((Handler) PainterDefaults.defaultPainter.getValue()).postAtTime(runnable, j);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "d");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runnable, "what");
        ((Handler) PainterDefaults.defaultPainter.getValue()).removeCallbacks(runnable);
    }
}

/*
 * A per-gesture record: a fixed scale, an offset that starts at zero and a flag for whether the
 * gesture is active.
 */
package app.zoom;

import androidx.compose.ui.geometry.Offset;

public final class PanZoomState {

    public final float scale;

    public long offset;

    public boolean active;

    public PanZoomState(float f) {
        this.scale = f;
        this.offset = Offset.Companion.getZero_F1C5BW0();
    }
}

/*
 * Holds zoom settings for a photo view, namely minimum 0.75, medium 1.5, maximum 3 and default 1
 * scales, plus a padding of 15, with equality, hashing and text built over all five values.
 */
package app.view;

import androidx.compose.ui.unit.Dp;

public final class PhotoViewConfig {
    public final float defaultPadding = 15;
    public float minScale = 0.75f;
    public float mediumScale = 1.5f;
    public final float maxScale = 3.0f;
    public float defaultScale = 1.0f;

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare is used instead of ==, so NaN equals NaN while 0.0 and -0.0 count as
            // different.
            return (obj instanceof PhotoViewConfig) && Float.compare(this.minScale, ((PhotoViewConfig) obj).minScale) == 0 && Float.compare(this.mediumScale, ((PhotoViewConfig) obj).mediumScale) == 0 && Float.compare(this.maxScale, ((PhotoViewConfig) obj).maxScale) == 0 && Float.compare(this.defaultScale, ((PhotoViewConfig) obj).defaultScale) == 0 && Float.compare(this.defaultPadding, ((PhotoViewConfig) obj).defaultPadding) == 0;
        }
        return true;
    }

    public final int hashCode() {
        float min = this.minScale;
        // Float.hashCode and floatToIntBits give the same bits, which keeps hashing consistent
        // with the Float.compare equality; minScale is folded in first.
        return Float.hashCode(this.defaultPadding) + (Float.floatToIntBits(this.defaultScale) + (Float.floatToIntBits(this.maxScale) + (Float.floatToIntBits(this.mediumScale) + Float.floatToIntBits(min) * 31) * 31) * 31) * 31;
    }

    public final String toString() {
        // The padding is printed with a dp suffix.
        return "PhotoViewConfig(minScale=" + this.minScale + ", mediumScale=" + this.mediumScale + ", maxScale=" + this.maxScale + ", defaultScale=" + this.defaultScale + ", defaultPadding=" + this.defaultPadding + ".dp" + ")";
    }
}

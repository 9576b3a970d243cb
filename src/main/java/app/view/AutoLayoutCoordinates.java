/*
 * Holds one computed layout as a value: lists of placeables and coordinates, a total height and
 * integer gaps, with equality, hashing and text built over all five fields.
 */
package app.view;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AutoLayoutCoordinates {
    public final List coordinates;
    public final List placeables;
    public final int totalHeight;
    public final int xGap;
    public final int yGap;

    /**
     * The lists are stored as given, not copied, so any later changes the caller makes to them
     * show through.
     */
    public AutoLayoutCoordinates(ArrayList placeables, ArrayList coordinates, int totalHeight, int xGap, int yGap) {
        this.placeables = placeables;
        this.coordinates = coordinates;
        this.totalHeight = totalHeight;
        this.xGap = xGap;
        this.yGap = yGap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoLayoutCoordinates)) {
            return false;
        }
        AutoLayoutCoordinates autoLayoutCoordinates = (AutoLayoutCoordinates) obj;
        // Equal only when both lists are equal element by element and all three ints match.
        if (!Intrinsics.areEqual(this.placeables, autoLayoutCoordinates.placeables) || !Intrinsics.areEqual(this.coordinates, autoLayoutCoordinates.coordinates) || this.totalHeight != autoLayoutCoordinates.totalHeight || this.xGap != autoLayoutCoordinates.xGap || this.yGap != autoLayoutCoordinates.yGap) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in constructor order, multiplying by 31 at each step, so equal
        // instances get equal hashes as equals requires.
        int result = this.placeables.hashCode() * 31;
        return (((this.coordinates.hashCode() + result) * 31 + this.totalHeight) * 31 + this.xGap) * 31 + this.yGap;
    }

    public final String toString() {
        return new StringBuilder("AutoLayoutCoordinates(placeables=").append(this.placeables).append(", coordinates=").append(this.coordinates).append(", totalHeight=").append(this.totalHeight).append(", xGap=").append(this.xGap).append(", yGap=").append(this.yGap).append(')').toString();
    }
}

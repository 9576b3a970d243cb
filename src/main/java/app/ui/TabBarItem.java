/*
 * Immutable value for one tab bar entry: a title, selected and unselected icons, icon size,
 * padding for the selected and unselected states, and a rotation. The constructor fills defaults
 * from a bit mask. equals, hashCode and toString cover all seven fields, so two items are equal
 * only when every field matches.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TabBarItem {
    /**
     * Always 0 from the only constructor, yet still part of equality and the hash.
     */
    public final float rotate;
    public final float iconSize;
    public final float paddingSelected;
    public final float paddingUnselected;
    /**
     * Stored as Object although the constructor takes Integer, so comparison goes through
     * Intrinsics.areEqual on the boxed values.
     */
    public final Object selectedIcon;
    public final Object unselectedIcon;
    public final String title;

    public TabBarItem(String title, Integer selectedIcon, Integer unselectedIcon, float iconSize, float paddingSelected,
            float paddingUnselected, int defaultsMask) {
        // bits of defaultsMask mark arguments that take their default value
        float iconSizeValue = (defaultsMask & 8) != 0 ? 28.5f : iconSize;
        // For example, mask 0x18 gives iconSize 28.5 and paddingSelected 0, while
        // paddingUnselected keeps its argument.
        float paddingSelectedValue = (defaultsMask & 0x10) != 0 ? 0.0f : paddingSelected;
        float paddingUnselectedValue = (defaultsMask & 0x20) != 0 ? 0.0f : paddingUnselected;
        // Bits 1, 2 and 4 are never checked, so the title and both icons are always taken as
        // passed.
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.iconSize = iconSizeValue;
        this.paddingSelected = paddingSelectedValue;
        this.paddingUnselected = paddingUnselectedValue;
        this.rotate = 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (
                !(obj instanceof TabBarItem)
        ) {
            return false;
        }

        TabBarItem other = (TabBarItem) obj;

        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedIcon, other.selectedIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unselectedIcon, other.unselectedIcon)) {
            return false;
        }
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches the floatToIntBits values used in hashCode.
        if (Float.compare(this.iconSize, other.iconSize) != 0) {
            return false;
        }
        if (Float.compare(this.paddingSelected, other.paddingSelected) != 0) {
            return false;
        }
        if (Float.compare(this.paddingUnselected, other.paddingUnselected) == 0) {
            return Float.compare(this.rotate, other.rotate) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in field order: title, selectedIcon, unselectedIcon, then the four
        // floats by their bit patterns, with rotate last.
        int hash = ((((this.title.hashCode() * 31) + this.selectedIcon.hashCode()) * 31) + this.unselectedIcon.hashCode()) * 31;

        return Float.floatToIntBits(this.rotate) + (Float.floatToIntBits(this.paddingUnselected) + (Float.floatToIntBits(this.paddingSelected) + (Float.floatToIntBits(this.iconSize) + hash) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // For example, this gives "TabBarItem(title=Home, selectedIcon=1, unselectedIcon=2,
        // iconSize=28.5, paddingSelected=0.0, paddingUnselected=0.0, rotate=0.0)".
        StringBuilder sb = new StringBuilder("TabBarItem(title=");

        sb.append(this.title);
        sb.append(", selectedIcon=");
        sb.append(this.selectedIcon);
        sb.append(", unselectedIcon=");
        sb.append(this.unselectedIcon);
        sb.append(", iconSize=");
        sb.append(this.iconSize);
        sb.append(", paddingSelected=");
        sb.append(this.paddingSelected);
        sb.append(", paddingUnselected=");
        sb.append(this.paddingUnselected);
        sb.append(", rotate=");
        return sb.append(this.rotate).append(')').toString();
    }
}

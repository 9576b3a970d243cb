/*
 * Maps each LayoutDirection ordinal to a small case number, Ltr to 1 and Rtl to 2, and leaves any
 * other entry at 0. Each store is guarded against NoSuchFieldError, so the table still builds if a
 * constant is missing at run time.
 */
package app.drawable2;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class LayoutDirectionMapping {
    public static final int[] $SwitchMap$androidx$compose$ui$unit$LayoutDirection;

    static {
        int[] mapping = new int[LayoutDirection.values().length];
        try {
            mapping[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$unit$LayoutDirection = mapping;
    }
}

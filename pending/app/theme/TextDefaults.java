package app.theme;

import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Text styling and dimension defaults.
 */
public abstract class TextDefaults {

    public static final FontWeight mediumWeight = FontWeight.Companion.getMedium();
    /**
     * Large and medium sizes are both 17 sp, so changing one does not change the other.
     */
    public static final long largeTextSize = TextUnitKt.getSp(17);
    public static final long mediumTextSize = TextUnitKt.getSp(17);

    /**
     * Dp values are plain floats here, so these fields are typed float rather than Dp.
     */
    public static final float buttonHeight = Dp.constructor_impl(45);

    public static final float spacingSmall = Dp.constructor_impl(5);

    // Spacing
    public static final float spacingNone = Dp.constructor_impl(0);

    static {
        // The result is discarded; this line has no effect on any field.
        Dp.constructor_impl(0);
    }

    /**
     * Ordered sizes: none 0, tiny 2, small 5 dp.
     */
    public static final float spacingTiny = Dp.constructor_impl(2);

    // Text Styles
    public static final TextStyle bodyTextStyle = new TextStyle(
            0L,
            0L,
            null,
            null,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            0,
            0,
            0L,
            null,
            new PlatformTextStyle(
                    false),
            null,
            0,
            0,
            null,
            16252927,
            null
    );

}

/*
 * Gathers text sizes, a weight, spacing, a menu shape and text styles as static fields set at
 * class load; three of the styles are built from bodyTextStyle.
 */
package app.theme;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnit;

/**
 * Text styling and dimension defaults.
 */
public abstract class TextDefaults {

    public static final FontWeight mediumWeight = FontWeight.Companion.getMedium();
    /**
     * largeTextSize and mediumTextSize are both 17 sp but separate fields; changing one leaves the
     * other as it is.
     */
    public static final TextUnit largeTextSize = JvmMembers.sp(17);
    public static final TextUnit mediumTextSize = JvmMembers.sp(17);

    /**
     * Dp values are boxed here, so that Kotlin reads these fields as Dp.
     */
    public static final Dp buttonHeight = JvmMembers.dp(45);

    /**
     * Same 5 dp as SmallPadding and the menuShape corners, yet a separate field.
     */
    public static final Dp spacingSmall = JvmMembers.dp(5);

    // Spacing
    public static final Dp spacingNone = JvmMembers.dp(0);

    static {
        JvmMembers.dp(0);
    }

    public static final Dp spacingTiny = JvmMembers.dp(2);

    // Text Styles
    public static final TextStyle bodyTextStyle = JvmMembers.withDefaults(TextStyle.class,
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

    public static final TextUnit titleFontSize = JvmMembers.sp(18);
    public static final Dp SmallPadding = JvmMembers.dp(5);
    public static final Dp spacingMedium = JvmMembers.dp(10);
    public static final CornerBasedShape menuShape = JvmMembers.roundedCornerShape(JvmMembers.dp(5));
    /**
     * Static fields initialize top to bottom, so these three restyle calls must stay below
     * bodyTextStyle; placed above it, they would receive null.
     */
    public static final TextStyle headerTextStyle = JvmMembers.restyle(bodyTextStyle, 17, mediumWeight);
    /**
     * Passes 15 and null where the header passes 17 and mediumWeight; footnote passes 12 and null.
     */
    public static final TextStyle WorkTextStyle = JvmMembers.restyle(bodyTextStyle, 15, null);
    public static final TextStyle footnote = JvmMembers.restyle(bodyTextStyle, 12, null);
}

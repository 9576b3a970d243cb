/*
 * Holds one Material 3 Typography, built at class load by JvmMembers.withDefaults, whose only
 * non-null text style argument is a TextStyle of 16 sp, normal weight and the default font family.
 */
package app.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Defines the typography for the application.
 *
 */
public abstract class AppTypography {

    /**
     * Arguments are positional: the ten nulls before the nested TextStyle make it the eleventh, so
     * adding or dropping one moves the style into a different Typography slot.
     */
    public static final Typography appTypography = JvmMembers.withDefaults(Typography.class,
            null, null, null, null, null, null, null, null, null, null, JvmMembers.withDefaults(TextStyle.class,
            0L,
            TextUnitKt.getSp(16),
            FontWeight.Companion.getNormal(),
            null,
            null,
            FontFamily.Companion.getDefault(),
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
            16252889,
            null
    ),
            null, null, null, null, 31743, null);

}

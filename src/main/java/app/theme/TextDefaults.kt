package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Text styling and dimension defaults.
 */
object TextDefaults {
    val mediumWeight = FontWeight.Medium

    /**
     * Large and medium sizes are both 17 sp, so changing one does not change the other.
     */
    val largeTextSize = 17.sp
    val mediumTextSize = 17.sp
    val titleFontSize = 18.sp

    val buttonHeight = 45.dp
    val spacingSmall = 5.dp
    val SmallPadding = 5.dp
    val spacingMedium = 10.dp
    val menuShape = RoundedCornerShape(5.dp)

    // Spacing
    val spacingNone = 0.dp

    /**
     * Ordered sizes: none 0, tiny 2, small 5 dp.
     */
    val spacingTiny = 2.dp

    // Text Styles
    val bodyTextStyle = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    val tabTextStyle = bodyTextStyle.copy(fontSize = 15.sp)
    val headerTextStyle = bodyTextStyle.copy(fontSize = 17.sp, fontWeight = FontWeight.Medium)
    val WorkTextStyle = bodyTextStyle.copy(fontSize = 15.sp)
    val footnote = bodyTextStyle.copy(fontSize = 12.sp)
}

package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Defines the typography for the application.
 *
 */
object AppTypography {
    /**
     * Only the eleventh slot receives a style, 16 sp normal default font; null slots take library
     * defaults.
     */
    val appTypography = Typography(
        bodyMedium = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        ),
    )
}

package app.theme

import android.os.Build
import android.view.Window
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

/**
 * An effect to update system bar colors to match the app's theme.
 * <p>
 * It applies the given colors to the status and navigation bars and chooses light or dark
 * system bar icons from the luminance of each bar's background color.
 */
class SystemBarsColorEffect(
    /**
     * Null means no explicit status color; the scheme background is used instead.
     */
    val statusBarColor: Color?,
    val window: Window?,
    val insetsController: WindowInsetsControllerCompat?,
    val colorScheme: ColorScheme,
    val navigationBarColor: Color,
) {
    /**
     * Runs once to completion with no suspension point.
     */
    operator fun invoke() {
        // A status bar color equal to this theme color leaves the status bar unchanged
        val ignoredStatusBarColor = ThemeColors.getColorToken03()

        // Status bar color and luminance checks
        // When the status color equals the ignored theme color, only the navigation bar is
        // updated.
        if (statusBarColor != ignoredStatusBarColor) {
            val statusBackground = statusBarColor ?: colorScheme.background
            // Luminance above 0.5 counts as a light background and asks for dark icons; exactly
            // 0.5 counts as dark.
            val lightStatusBar = statusBackground.luminance() > 0.5f
            // Either the controller or the window may be null; each is checked and skipped alone,
            // so one can still be applied without the other.
            insetsController?.isAppearanceLightStatusBars = lightStatusBar
            // Light appearance requested but not in effect: transform the color instead
            val statusColor = scrimmed(statusBackground, lightStatusBar && insetsController?.isAppearanceLightStatusBars != true)
            // The window takes an ARGB int, so the packed Compose color is converted first.
            window?.statusBarColor = statusColor.toArgb()
        }

        // Navigation bar color and luminance checks
        val lightNavigationBar = navigationBarColor.luminance() > 0.5f
        insetsController?.isAppearanceLightNavigationBars = lightNavigationBar
        // Contrast enforcement exists only from API 29, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 29) {
            window?.isNavigationBarContrastEnforced = true
        }
        // Light appearance requested but not in effect: transform the color instead
        window?.navigationBarColor = scrimmed(navigationBarColor, lightNavigationBar && insetsController?.isAppearanceLightNavigationBars != true).toArgb()
    }

    /** A black scrim over a light bar keeps the white icons readable. */
    private fun scrimmed(color: Color, darken: Boolean) = if (darken) Color(0f, 0f, 0f, 0.3f).compositeOver(color) else color
}

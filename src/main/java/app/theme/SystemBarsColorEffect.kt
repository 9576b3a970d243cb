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
 * Colours the system bars after the screen's background and tint: dark icons on a light bar; where
 * the system can't draw dark icons, a light bar is darkened by a black scrim so that the white
 * icons stay readable.
 */
class SystemBarsColorEffect(
    val statusBarColor: Color?,
    val window: Window?,
    val insetsController: WindowInsetsControllerCompat?,
    val colorScheme: ColorScheme,
    val navigationBarColor: Color,
) {
    operator fun invoke() {
        // A status bar colour equal to getColorToken03 leaves the status bar alone.
        if (statusBarColor != ThemeColors.getColorToken03()) {
            val statusBackground = statusBarColor ?: colorScheme.background
            val lightStatusBar = statusBackground.luminance() > 0.5f
            insetsController?.isAppearanceLightStatusBars = lightStatusBar
            window?.statusBarColor = scrimmed(statusBackground, lightStatusBar && insetsController?.isAppearanceLightStatusBars != true).toArgb()
        }
        val lightNavigationBar = navigationBarColor.luminance() > 0.5f
        insetsController?.isAppearanceLightNavigationBars = lightNavigationBar
        if (Build.VERSION.SDK_INT >= 29) {
            window?.isNavigationBarContrastEnforced = true
        }
        window?.navigationBarColor = scrimmed(navigationBarColor, lightNavigationBar && insetsController?.isAppearanceLightNavigationBars != true).toArgb()
    }

    private fun scrimmed(color: Color, darken: Boolean) = if (darken) Color(0f, 0f, 0f, 0.3f).compositeOver(color) else color
}

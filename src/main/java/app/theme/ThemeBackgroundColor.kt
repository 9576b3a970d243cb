package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Theme background color accessor; returns the color scheme background at composition time.
 *
 * - Holds no state; invoke() reads from MaterialTheme at composition time.
 * - Shared instance available through the companion's instance property.
 */
internal class ThemeBackgroundColor {
    companion object {
        val instance: ThemeBackgroundColor = ThemeBackgroundColor()
    }

    /**
     * Must be called from composition, since it reads MaterialTheme; the color follows the nearest
     * enclosing theme and updates when the scheme changes.
     */
    @Composable
    operator fun invoke(): Color {
        return MaterialTheme.colorScheme.background
    }
}

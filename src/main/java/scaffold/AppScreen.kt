package scaffold

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.applyTheme

/**
 * A whole screen in the app theme, as the Kotlin screens write it: [title] gives the colour behind
 * the status bar (the colour of the screen's top bar), [actions] the tint of the system bars; left
 * out, the theme's own are used (applyTheme's defaults).
 */
@Composable
fun AppScreen(
    title: (@Composable () -> Color?)? = null,
    actions: (@Composable () -> Color)? = null,
    content: @Composable () -> Unit,
) = when {
    title != null && actions != null -> applyTheme(backgroundColorProvider = title, tintColorProvider = actions, content = content)
    title != null -> applyTheme(backgroundColorProvider = title, content = content)
    actions != null -> applyTheme(tintColorProvider = actions, content = content)
    else -> applyTheme(content = content)
}

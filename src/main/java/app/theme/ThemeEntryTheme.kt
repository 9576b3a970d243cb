package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import style.ThemeEntries

/** The theme around one part of a screen, on that part's background. */
@Composable
fun applyTheme(entry: ThemeEntries, content: @Composable () -> Unit) =
    applyTheme(backgroundColorProvider = { entry.background() }, content = content)

/** The background of the tool rows under a picture (the draw panel's, the analysis filters'). */
val ColorScheme.toolbarBackground: Color
    @Composable get() = surfaceContainer

val panelBackground: Color
    @Composable get() = MaterialTheme.colorScheme.surfaceContainer

/** The spacing of the dropdown menus' top and bottom. */
object ThemeStyles {
    val dropdownMenu = TextDefaults.spacingSmall
}

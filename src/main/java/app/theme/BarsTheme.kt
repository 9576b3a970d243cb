package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme around a screen whose bars take the given colours (LanrotiaSettingsActivity). */
@Composable
fun GalterelTheme(titleContent: @Composable () -> Color?, actionsContent: @Composable () -> Color, content: @Composable () -> Unit) =
    applyTheme(backgroundColorProvider = titleContent, tintColorProvider = actionsContent, content = content)

package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// Theme values under the names the dashboard page reads them by.

val mediumTextSize get() = TextDefaults.mediumTextSize

/** The page colour behind the dashboard's groups of rows. */
val ColorScheme.thirdBackground: Color get() = surfaceContainer

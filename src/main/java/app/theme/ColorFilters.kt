/*
 * Wraps ColorFilter.tint so that a single Color becomes a tint filter for drawing.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

fun tintColorFilter(color: Color): ColorFilter = ColorFilter.tint(color)

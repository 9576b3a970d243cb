@file:JvmName("ColorArgb")

package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** A boxed Compose colour as an ARGB int: Java can't call the mangled Color.toArgb. */
fun argbOf(color: Any): Int = (color as Color).toArgb()

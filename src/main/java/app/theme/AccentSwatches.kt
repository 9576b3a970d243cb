package app.theme

import androidx.compose.ui.graphics.Color

/** The palette's first colours as no-argument functions, like [ColorPresetA] and its kin. */
class AccentSwatches(private val index: Int) : () -> Color {
    override fun invoke(): Color = when (index) {
        2 -> Color(0xFFDDDDDD) // divider
        3 -> Color(0xFFF0F8FF)
        4 -> Color(0xFFFAEBD7)
        5 -> Color(0xFF00FFFF)
        6 -> Color(0xFF7FFFD4)
        7 -> Color(0xFFF0FFFF)
        8 -> Color(0xFFF5F5DC)
        9 -> Color(0xFFE53935) // error, selected text
        10 -> Color(0xFFEEEEEE) // light grey surface
        11 -> Color(0xFFFFE4C4)
        12 -> Color(0xFF000000)
        else -> Color(0xFF757575) // grey text
    }

    companion object {
        @JvmField val swatch02 = AccentSwatches(2)
        @JvmField val swatch03 = AccentSwatches(3)
        @JvmField val swatch04 = AccentSwatches(4)
        @JvmField val swatch05 = AccentSwatches(5)
        @JvmField val swatch06 = AccentSwatches(6)
        @JvmField val swatch07 = AccentSwatches(7)
        @JvmField val swatch08 = AccentSwatches(8)
        @JvmField val swatch09 = AccentSwatches(9)
        @JvmField val swatch10 = AccentSwatches(10)
        @JvmField val swatch11 = AccentSwatches(11)
        @JvmField val swatch12 = AccentSwatches(12)
        @JvmField val swatch13 = AccentSwatches(13)
    }
}

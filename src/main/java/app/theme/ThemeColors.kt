package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * The theme's colour tokens: ink and paper greys, the seal red of the brand, a link blue and a few
 * accents, each readable on the paper background.
 */
object ThemeColors {
    @JvmStatic val colorToken01 = Color(0xFF4A4A4A) // secondary ink
    @JvmStatic val colorToken02 = Color(0xFF1A1A1A) // ink: text on surfaces
    @JvmStatic val colorToken03 = Color.Transparent // "no background": the surface stays transparent
    @JvmStatic val colorToken04 = Color(0xFFC9A227) // gold: VIP
    @JvmStatic val colorToken05 = Color(0xFFB03A2E) // seal red: the brand
    @JvmStatic val colorToken06 = Color(0xFF3478F6) // link blue
    @JvmStatic val colorToken07 = Color(0xFFF2E6D8) // selected background
    @JvmStatic val colorToken08 = Color(0xFFE53935) // selected text, error
    @JvmStatic val colorToken09 = Color(0xFF2E7D32) // green
    @JvmStatic val colorToken10 = Color(0xFFEDE7DC) // panel background
    @JvmStatic val colorToken11 = Color(0xFFFFFFFF)
    @JvmStatic val colorToken12 = Color(0xFF8D6E63)
    @JvmStatic val colorToken13 = Color(0xFF9E9E9E) // hint grey
    @JvmStatic val colorToken14 = Color(0xFFE8E8E8) // light grey
    @JvmStatic val colorToken15 = Color(0xFF3E2723) // selected background (dark)
    @JvmStatic val colorToken16 = Color(0xFF00897B)
    @JvmStatic val colorToken17 = Color(0xFF757575)
    @JvmStatic val colorToken18 = Color(0xFF5C6BC0)
    @JvmStatic val colorToken19 = Color(0xFFBDBDBD)
    @JvmStatic val colorToken20 = Color(0xFF1565C0)
    @JvmStatic val colorToken21 = Color(0xFF212121)
    @JvmStatic val colorToken22 = Color(0xCC000000) // translucent black panel
    @JvmStatic val colorToken23 = Color(0xFF6A1B9A)
    @JvmStatic val colorToken24 = Color(0xFFEF6C00)
    @JvmStatic val colorToken25 = Color(0xFF558B2F)
    @JvmStatic val colorToken26 = Color(0xFF0277BD)
    @JvmStatic val colorToken27 = Color(0xFFAD1457)
    @JvmStatic val colorToken28 = Color(0xFFDDDDDD) // divider
    @JvmStatic val colorToken29 = Color(0xFFB03A2E)
    @JvmStatic val colorToken30 = Color(0xFF3478F6)
    @JvmStatic val colorToken31 = Color(0xFFC9A227)
    @JvmStatic val colorToken32 = Color(0xFFD7CCC8) // image border
    @JvmStatic val colorToken33 = listOf(Color(0xFFB03A2E), Color(0xFF3478F6), Color(0xFF2E7D32), Color(0xFFEF6C00), Color(0xFF6A1B9A))
    @JvmStatic val colorToken34 = Color(0xFF616161) // secondary text
    @JvmStatic val colorToken35 = Color(0xFF37474F)
    @JvmStatic val colorToken36 = Color(0xFFF5F5F5)
    @JvmStatic val colorToken37 = Color(0xFF000000)

    // Accessor names do not match field names: each getter reads the field named in its body.
    @JvmStatic @JvmName("getColorToken01") fun getColorToken01() = colorToken17
    @JvmStatic @JvmName("getColorToken02") fun getColorToken02() = colorToken21
    // getColorToken03 backs the status-bar skip check in SystemBarsColorEffect.
    @JvmStatic @JvmName("getColorToken03") fun getColorToken03() = colorToken37
    @JvmStatic @JvmName("getColorToken04") fun getColorToken04() = colorToken31
    @JvmStatic @JvmName("getColorToken05") fun getColorToken05() = colorToken29
    @JvmStatic @JvmName("getColorToken06") fun getColorToken06() = colorToken30
    @JvmStatic @JvmName("getColorToken07") fun getColorToken07() = colorToken15
    @JvmStatic @JvmName("getColorToken08") fun getColorToken08() = colorToken13
    @JvmStatic @JvmName("getColorToken09") fun getColorToken09() = colorToken18
    @JvmStatic @JvmName("getColorToken10") fun getColorToken10() = colorToken36
    @JvmStatic @JvmName("getColorToken11") fun getColorToken11() = colorToken11
    @JvmStatic @JvmName("getColorToken12") fun getColorToken12() = colorToken08
    @JvmStatic @JvmName("getColorToken13") fun getColorToken13() = colorToken12
    @JvmStatic @JvmName("getColorToken28") fun getColorToken28() = colorToken28
    @JvmStatic @JvmName("getColorToken29") fun getColorToken29() = colorToken29

    /**
     * The index wraps with modulo, so any non-negative index picks a color, e.g. index 7 on a list
     * of 5 gives item 2. A negative index gives a negative remainder and throws.
     */
    @JvmStatic
    @JvmName("getColorToken14At")
    fun getColorToken14At(index: Int) = colorToken33[index % colorToken33.size]

    /** A colour as an ARGB int, for the Java callers. */
    @JvmStatic
    @JvmName("argbOf")
    fun argbOf(color: Color): Int = color.toArgb()
}

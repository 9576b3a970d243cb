/*
 * Maps an integer index to a color from a fixed palette of 29 entries plus a fallback, through a
 * function object that callers invoke to get the color. Most entries are ARGB literals, but two
 * come from ThemeColors tokens. The companion holds ready-made instances for indices 0 through 29.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** Supplies one color of a fixed palette, chosen by [index]. */
class ColorPresetA(
    val index: Int
) : () -> Color {
    /**
     * The color is recomputed on every call rather than stored, so the theme-token entries are
     * read each time. Indices 0 to 28 have their own branch, and any other value, negative or 29
     * and up, falls through to the else color; for example, index 40 and preset29 give the same
     * result.
     */
    override fun invoke(): Color =
        when (index) {
            0 -> Color(0xFFffebcd)
            1 -> Color(0xFF0000ff)
            2 -> Color(0xFF8a2be2)
            3 -> Color(0xFFa52a2a)
            4 -> Color(0xFFdeb887)
            5 -> Color(0xFF5f9ea0)
            6 -> Color(0xFF7fff00)
            7 -> Color(0xFFd2691e)
            8 -> Color(0xFF00bfff)
            9 -> Color(0xFF0080f9)
            10 -> Color(0xFF5260ff)
            // Both token entries use an as cast, so when index 11 or 12 is invoked, a token whose
            // value isn't a Color throws ClassCastException here.
            11 -> ThemeColors.colorToken01.value as Color
            12 -> ThemeColors.colorToken02.value as Color
            13 -> Color(0xFFff7f50)
            14 -> Color(0xFF6495ed)
            15 -> Color(0xFFfff8dc)
            16 -> Color(0xFFdc143c)
            17 -> Color(0xFF00ffff)
            18 -> Color(0xFFe6e6e6)
            19 -> Color(0xFF202020)
            20 -> Color(0xFF00008b)
            21 -> Color(0xFF008b8b)
            22 -> Color(0xFFb8860b)
            23 -> Color(0xFFa9a9a9)
            24 -> Color(0xFF006400)
            25 -> Color(0xFFbdb76b)
            26 -> Color(0xFF8b008b)
            27 -> Color(0xFF556b2f)
            28 -> Color(0xFFff8c00)
            else -> Color(0xFF9932cc)
        }

    /**
     * Thirty shared instances cover indices 0 through 29, declared in text order of their names
     * rather than numeric order. Only preset29 reaches the else branch.
     */
    companion object {
        val preset0 = ColorPresetA(0)
        val preset1 = ColorPresetA(1)
        val preset10 = ColorPresetA(10)
        val preset11 = ColorPresetA(11)
        val preset12 = ColorPresetA(12)
        val preset13 = ColorPresetA(13)
        val preset14 = ColorPresetA(14)
        val preset15 = ColorPresetA(15)
        val preset16 = ColorPresetA(16)
        val preset17 = ColorPresetA(17)
        val preset18 = ColorPresetA(18)
        val preset19 = ColorPresetA(19)
        val preset2 = ColorPresetA(2)
        val preset20 = ColorPresetA(20)
        val preset21 = ColorPresetA(21)
        val preset22 = ColorPresetA(22)
        val preset23 = ColorPresetA(23)
        val preset24 = ColorPresetA(24)
        val preset25 = ColorPresetA(25)
        val preset26 = ColorPresetA(26)
        val preset27 = ColorPresetA(27)
        val preset28 = ColorPresetA(28)
        val preset29 = ColorPresetA(29)
        val preset3 = ColorPresetA(3)
        val preset4 = ColorPresetA(4)
        val preset5 = ColorPresetA(5)
        val preset6 = ColorPresetA(6)
        val preset7 = ColorPresetA(7)
        val preset8 = ColorPresetA(8)
        val preset9 = ColorPresetA(9)
    }
}

/*
 * Maps an integer index to a color from a second fixed palette, returned by invoking the instance
 * as a () -> Color function. Entries 0 to 28 are ARGB literals, and every other index derives its
 * color from a ThemeColors token. The companion provides shared instances for indices 0 through
 * 29.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** Supplies one color of a fixed palette, chosen by [index]. */
class ColorPresetB(
    val index: Int
) : () -> Color {
    /**
     * Each call evaluates the when afresh, so index 29, -1 or 100 all reach the else branch and
     * read the token at invocation time. That branch keeps the token's RGB but sets alpha to 0.5f,
     * and its as cast throws ClassCastException if the token isn't a Color.
     */
    override fun invoke(): Color =
        when (index) {
            0 -> Color(0xFF8b0000)
            1 -> Color(0xFFe9967a)
            2 -> Color(0xFF8fbc8f)
            3 -> Color(0xFF483d8b)
            4 -> Color(0xFF2f4f4f)
            5 -> Color(0xFF00ced1)
            6 -> Color(0xFF9400d3)
            7 -> Color(0xFFff1493)
            8 -> Color(0xFF00bfff)
            9 -> Color(0xFF808080)
            10 -> Color(0xFF696969)
            11 -> Color(0xFF1e90ff)
            12 -> Color(0xFFb22222)
            13 -> Color(0xFFfffaf0)
            14 -> Color(0xFF228b22)
            15 -> Color(0xFFff00ff)
            16 -> Color(0xFFdcdcdc)
            17 -> Color(0xFFf8f8ff)
            18 -> Color(0xFFffd700)
            19 -> Color(0xFFdaa520)
            20 -> Color(0xFF808080)
            // The leading byte of a Color(Long) literal is alpha, so this entry and the next are
            // the only literals here that are not fully opaque.
            21 -> Color(0xBBfff5ee)
            22 -> Color(0xEEffffee)
            23 -> Color(0xFFffffff)
            24 -> Color(0xFF008000)
            25 -> Color(0xFFadff2f)
            26 -> Color(0xFFf0fff0)
            27 -> Color(0xFFff69b4)
            28 -> Color(0xFF000000)
            else -> (ThemeColors.colorToken28.value as Color).copy(alpha = 0.5f)
        }

    /**
     * Thirty instances cover indices 0 through 29, listed in text order of their names. preset29
     * is the one that yields the half-alpha token color.
     */
    companion object {
        val preset0 = ColorPresetB(0)
        val preset1 = ColorPresetB(1)
        val preset10 = ColorPresetB(10)
        val preset11 = ColorPresetB(11)
        val preset12 = ColorPresetB(12)
        val preset13 = ColorPresetB(13)
        val preset14 = ColorPresetB(14)
        val preset15 = ColorPresetB(15)
        val preset16 = ColorPresetB(16)
        val preset17 = ColorPresetB(17)
        val preset18 = ColorPresetB(18)
        val preset19 = ColorPresetB(19)
        val preset2 = ColorPresetB(2)
        val preset20 = ColorPresetB(20)
        val preset21 = ColorPresetB(21)
        val preset22 = ColorPresetB(22)
        val preset23 = ColorPresetB(23)
        val preset24 = ColorPresetB(24)
        val preset25 = ColorPresetB(25)
        val preset26 = ColorPresetB(26)
        val preset27 = ColorPresetB(27)
        val preset28 = ColorPresetB(28)
        val preset29 = ColorPresetB(29)
        val preset3 = ColorPresetB(3)
        val preset4 = ColorPresetB(4)
        val preset5 = ColorPresetB(5)
        val preset6 = ColorPresetB(6)
        val preset7 = ColorPresetB(7)
        val preset8 = ColorPresetB(8)
        val preset9 = ColorPresetB(9)
    }
}

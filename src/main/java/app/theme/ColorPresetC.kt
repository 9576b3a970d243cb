/*
 * Maps an integer index to a color from a third fixed palette, exposed as a () -> Color function
 * object. Entries 0 to 28 and the fallback are ARGB literals, except index 27, which reads a
 * ThemeColors token. The companion holds shared instances for indices 0 through 29.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** Supplies one color of a fixed palette, chosen by [index]. */
class ColorPresetC(
    val index: Int
) : () -> Color {
    /**
     * The when is evaluated on every call. Indices outside 0 to 28, whether negative or 29 and
     * above, all return the same fixed else color, so preset29 and an instance built with index
     * 500 match.
     */
    override fun invoke(): Color =
        when (index) {
            0 -> Color(0xFFcd5c5c)
            1 -> Color(0xFF4b0082)
            2 -> Color(0xFF3478f6)
            3 -> Color(0xFFfffff0)
            4 -> Color(0xFF3a5939)
            5 -> Color(0xFF778a64)
            6 -> Color(0xFFf0e68c)
            7 -> Color(0xFFe6e6fa)
            8 -> Color(0xFFfff0f5)
            9 -> Color(0xFF7cfc00)
            10 -> Color(0xFFfffacd)
            11 -> Color(0xFFadd8e6)
            12 -> Color(0xFFf08080)
            13 -> Color(0xFFe0ffff)
            14 -> Color(0xFFfafad2)
            15 -> Color(0xFF90ee90)
            16 -> Color(0xFFd3d3d3)
            17 -> Color(0xFFffb6c1)
            18 -> Color(0xFFffa07a)
            19 -> Color(0xFF20b2aa)
            20 -> Color(0xFF87cefa)
            21 -> Color(0xFF778899)
            22 -> Color(0xFFb0c4de)
            23 -> Color(0xFFffffe0)
            24 -> Color(0xFF00ff00)
            25 -> Color(0xFF32cd32)
            26 -> Color(0xFFfaf0e6)
            // This is the only token-backed entry here, and the token is read anew on each call.
            // If the token's value isn't a Color, the as cast throws ClassCastException when index
            // 27 is invoked.
            27 -> ThemeColors.colorToken07.value as Color
            28 -> Color(0xFFff00ff)
            else -> Color(0xFF800000)
        }

    /**
     * Thirty shared instances cover indices 0 through 29, declared in text order of their names
     * rather than by number.
     */
    companion object {
        val preset0 = ColorPresetC(0)
        val preset1 = ColorPresetC(1)
        val preset10 = ColorPresetC(10)
        val preset11 = ColorPresetC(11)
        val preset12 = ColorPresetC(12)
        val preset13 = ColorPresetC(13)
        val preset14 = ColorPresetC(14)
        val preset15 = ColorPresetC(15)
        val preset16 = ColorPresetC(16)
        val preset17 = ColorPresetC(17)
        val preset18 = ColorPresetC(18)
        val preset19 = ColorPresetC(19)
        val preset2 = ColorPresetC(2)
        val preset20 = ColorPresetC(20)
        val preset21 = ColorPresetC(21)
        val preset22 = ColorPresetC(22)
        val preset23 = ColorPresetC(23)
        val preset24 = ColorPresetC(24)
        val preset25 = ColorPresetC(25)
        val preset26 = ColorPresetC(26)
        val preset27 = ColorPresetC(27)
        val preset28 = ColorPresetC(28)
        val preset29 = ColorPresetC(29)
        val preset3 = ColorPresetC(3)
        val preset4 = ColorPresetC(4)
        val preset5 = ColorPresetC(5)
        val preset6 = ColorPresetC(6)
        val preset7 = ColorPresetC(7)
        val preset8 = ColorPresetC(8)
        val preset9 = ColorPresetC(9)
    }
}

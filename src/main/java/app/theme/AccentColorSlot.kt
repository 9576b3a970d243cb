/*
 * Maps an index fixed at construction to a Compose Color through a when expression evaluated on
 * each invoke(). The companion creates thirty shared instances, one per index from 0 to 29, and
 * callers use these instead of constructing new ones. Every branch except one is a constant ARGB
 * literal; index 14 defers to ThemeColors, so its color is read at call time.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Function object returning one fixed color.
 *
 * - The index chosen at construction selects the color that invoke() returns.
 * - Index 14 takes its color from ThemeColors on demand.
 */
internal class AccentColorSlot(private val index: Int) : () -> Color {
    companion object {
        // One shared instance per color, indices 0..29
        val powderBlue = AccentColorSlot(0)
        val purple = AccentColorSlot(1)
        val purple200 = AccentColorSlot(2)
        val purple500 = AccentColorSlot(3)
        val purple700 = AccentColorSlot(4)
        val red = AccentColorSlot(5)
        val rosyBrown = AccentColorSlot(6)
        val royalBlue = AccentColorSlot(7)
        val saddleBrown = AccentColorSlot(8)
        val salmon = AccentColorSlot(9)
        val sandyBrown = AccentColorSlot(10)
        val seaGreen = AccentColorSlot(11)
        val seashell = AccentColorSlot(12)
        val paleGray = AccentColorSlot(13)
        /**
         * paletteColor is the only instance whose color does not come from a literal in this
         * class.
         */
        val paletteColor = AccentColorSlot(14)
        val sienna = AccentColorSlot(15)
        val silver = AccentColorSlot(16)
        val denimBlue = AccentColorSlot(17)
        val ashGray = AccentColorSlot(18)
        val skyBlue = AccentColorSlot(19)
        val slateBlue = AccentColorSlot(20)
        val slateGray = AccentColorSlot(21)
        val snow = AccentColorSlot(22)
        val terracotta = AccentColorSlot(23)
        val springGreen = AccentColorSlot(24)
        val steelBlue = AccentColorSlot(25)
        val tan = AccentColorSlot(26)
        val teal = AccentColorSlot(27)
        val teal200 = AccentColorSlot(28)
        /**
         * Index 29 has no branch of its own below, so it and any index outside 0..28 given to the
         * constructor directly land in the else branch.
         */
        val teal700 = AccentColorSlot(29)
    }
    /**
     * Each literal is 0xAARRGGBB with alpha FF, so every constant color here is fully opaque.
     */
    override fun invoke(): Color = when (index) {
        0 -> Color(0xFFB0E0E6)
        1 -> Color(0xFF800080)
        2 -> Color(0xFFBB86FC)
        3 -> Color(0xFF6200EE)
        4 -> Color(0xFF3700B3)
        5 -> Color(0xFFFF0000)
        6 -> Color(0xFFBC8F8F)
        7 -> Color(0xFF4169E1)
        8 -> Color(0xFF8B4513)
        9 -> Color(0xFFFA8072)
        10 -> Color(0xFFF4A460)
        11 -> Color(0xFF2E8B57)
        12 -> Color(0xFFFFF5EE)
        13 -> Color(0xFFEDEDED)
        // Calls ThemeColors.getColorToken29() on every invoke and caches nothing, so any change in
        // what that method returns appears on the next call.
        14 -> ThemeColors.getColorToken29()
        15 -> Color(0xFFA0522D)
        16 -> Color(0xFFC0C0C0)
        17 -> Color(0xFF365880)
        18 -> Color(0xFFC9CCCB)
        19 -> Color(0xFF87CEEB)
        20 -> Color(0xFF6A5ACD)
        21 -> Color(0xFF708090)
        22 -> Color(0xFFFFFAFA)
        23 -> Color(0xFFC36E5E)
        24 -> Color(0xFF00FF7F)
        25 -> Color(0xFF4682B4)
        26 -> Color(0xFFD2B48C)
        27 -> Color(0xFF008080)
        28 -> Color(0xFF03DAC5)
        else -> Color(0xFF018786)
    }
}

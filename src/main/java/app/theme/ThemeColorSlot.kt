/*
 * Maps an index to a constant Compose Color through a when expression evaluated on each invoke().
 * The companion supplies thirty shared instances for indices 0 to 29. Unlike AccentColorSlot,
 * every branch here is a literal, so a given instance always returns the same color.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Function object returning one fixed color.
 *
 * - The index chosen at construction selects the color that invoke() returns.
 */
internal class ThemeColorSlot(private val index: Int) : () -> Color {

    /**
     * Each instance stores only its index, so the shared objects carry no mutable state.
     */
    companion object {
        // One shared instance per color, indices 0..29
        val mediumAquamarine = ThemeColorSlot(0)
        val mediumBlue = ThemeColorSlot(1)
        val mediumOrchid = ThemeColorSlot(2)
        val mediumPurple = ThemeColorSlot(3)
        val mediumSeaGreen = ThemeColorSlot(4)
        val mediumSlateBlue = ThemeColorSlot(5)
        val mediumSpringGreen = ThemeColorSlot(6)
        val mediumTurquoise = ThemeColorSlot(7)
        val mediumVioletRed = ThemeColorSlot(8)
        val midnightBlue = ThemeColorSlot(9)
        val mintCream = ThemeColorSlot(10)
        val mistyRose = ThemeColorSlot(11)
        val moccasin = ThemeColorSlot(12)
        val navajoWhite = ThemeColorSlot(13)
        val navy = ThemeColorSlot(14)
        val oldLace = ThemeColorSlot(15)
        val olive = ThemeColorSlot(16)
        val oliveDrab = ThemeColorSlot(17)
        val orange = ThemeColorSlot(18)
        val orangeRed = ThemeColorSlot(19)
        val orchid = ThemeColorSlot(20)
        val paleGoldenrod = ThemeColorSlot(21)
        val paleGreen = ThemeColorSlot(22)
        val paleTurquoise = ThemeColorSlot(23)
        val paleVioletRed = ThemeColorSlot(24)
        val papayaWhip = ThemeColorSlot(25)
        val peachPuff = ThemeColorSlot(26)
        val peru = ThemeColorSlot(27)
        val pink = ThemeColorSlot(28)
        /**
         * plum's index 29 has no branch of its own and is served by the else branch.
         */
        val plum = ThemeColorSlot(29)
    }

    /** Returns the color for this instance's index. */
    override fun invoke(): Color = when (index) {
        // The literals are 0xAARRGGBB, and alpha FF makes every color here fully opaque.
        0 -> Color(0xFF66CDAA)
        1 -> Color(0xFF0000CD)
        2 -> Color(0xFFBA55D3)
        3 -> Color(0xFF9370DB)
        4 -> Color(0xFF3CB371)
        5 -> Color(0xFF7B68EE)
        6 -> Color(0xFF00FA9A)
        7 -> Color(0xFF48D1CC)
        8 -> Color(0xFFC71585)
        9 -> Color(0xFF191970)
        10 -> Color(0xFFF5FFFA)
        11 -> Color(0xFFFFE4E1)
        12 -> Color(0xFFFFE4B5)
        13 -> Color(0xFFFFDEAD)
        14 -> Color(0xFF000080)
        15 -> Color(0xFFFDF5E6)
        16 -> Color(0xFF808000)
        17 -> Color(0xFF6B8E23)
        18 -> Color(0xFFFFA500)
        19 -> Color(0xFFFF4500)
        20 -> Color(0xFFDA70D6)
        21 -> Color(0xFFEEE8AA)
        22 -> Color(0xFF98FB98)
        23 -> Color(0xFFAFEEEE)
        24 -> Color(0xFFDB7093)
        25 -> Color(0xFFFFEFD5)
        26 -> Color(0xFFFFDAB9)
        27 -> Color(0xFFCD853F)
        // Any index past 28, including 29 or an out-of-range value given to the constructor
        // directly, lands in the else branch below.
        28 -> Color(0xFFFFC0CB)
        else -> Color(0xFFDDA0DD)
    }
}

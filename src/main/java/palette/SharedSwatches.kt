package palette

import androidx.compose.ui.graphics.Color

/**
 * The palette's last colours as no-argument functions; swatch22 gives the list of colours that
 * ThemeColors.getColorToken14At cycles through.
 */
class SharedSwatches(private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        22 -> listOf(Color(0xFF3478F6), Color(0xFF778A64), Color(0xFFB03A2E), Color(0xFFC9A227), Color(0xFF6A5ACD))
        23 -> Color(0xFFD8BFD8)
        24 -> Color(0xFFFF6347)
        25 -> Color(0xFF40E0D0)
        26 -> Color(0xFFEE82EE)
        27 -> Color(0xFFF5DEB3)
        28 -> Color(0xFF778A64) // the brand's green
        29 -> Color(0xFFF5F5F5)
        30 -> Color(0xFF9ACD32)
        else -> Color(0xFF3478F6) // link blue
    }

    companion object {
        @JvmField val swatch22 = SharedSwatches(22)
        @JvmField val swatch23 = SharedSwatches(23)
        @JvmField val swatch24 = SharedSwatches(24)
        @JvmField val swatch25 = SharedSwatches(25)
        @JvmField val swatch26 = SharedSwatches(26)
        @JvmField val swatch27 = SharedSwatches(27)
        @JvmField val swatch28 = SharedSwatches(28)
        @JvmField val swatch29 = SharedSwatches(29)
        @JvmField val swatch30 = SharedSwatches(30)
        @JvmField val swatch31 = SharedSwatches(31)
    }
}

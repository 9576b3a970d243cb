package app.ui.carousel

import androidx.compose.ui.unit.IntOffset
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Kind 0 snaps a scroll offset to a multiple of itemHeight; any other kind returns a vertical
 * offset of one item height.
 */
class SnapOffsetLambda(val itemHeight: Float, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val delta = (p1 as Number).toFloat()
            val remainder = delta % itemHeight
            // Offset among previous, current and next item that is nearest to the remainder
            val nearest = listOf(-itemHeight, 0.0f, itemHeight).minByOrNull { abs(it - remainder) }!!
            // Truncated whole items plus the nearest step; with height 100 and delta 250, the
            // remainder 50 is closest to 0, giving 200, and 260 gives 300.
            return itemHeight * (delta / itemHeight).toInt() + nearest
        }
        return IntOffset(0, itemHeight.roundToInt())
    }
}

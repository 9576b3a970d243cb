package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/**
 * Corner radii grow from small 3 dp to medium 6 dp to large 10 dp.
 */
object AppShapes {
    // Small shapes
    private val small = RoundedCornerShape(3.dp)

    // Medium shapes
    private val medium = RoundedCornerShape(6.dp)

    // Large shapes
    private val large = RoundedCornerShape(10.dp)

    /** The extra-small and extra-large slots keep the library defaults. */
    val defaultShapes = Shapes(small = small, medium = medium, large = large)
}

package app.garranex

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Composable wrapper that passes the flag, spacing as dp and a Long colour value to
 * ExpandableIcon.
 */
class ItemContentLambda(private val visible: Boolean, private val spacing: Float, private val color: Long) {

    @Composable
    operator fun invoke() {
        ExpandableIcon(visible, spacing.dp, Color(color))
    }

}

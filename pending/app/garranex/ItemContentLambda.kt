package app.garranex

import androidx.compose.runtime.Composable

/**
 * Holds the icon arguments so the same call can be passed on as a composable content block.
 */
class ItemContentLambda(private val visible: Boolean, private val spacing: Float, private val color: Long) {

    @Composable
    operator fun invoke() {
        expandableIcon(visible, spacing, color)
    }

}

/*
 * Draws a play-circle icon in the current content colour with alpha set to 0.75. It turns 90
 * degrees clockwise while the shared expanded state is true and stays upright otherwise. Because
 * the state is read during composition, the icon recomposes whenever the state changes.
 */
package app.garranex

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

internal class RotatingPlayIcon(private val expanded: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Rounded.PlayCircle,
            contentDescription = null,
            modifier = Modifier.rotate(degrees = if (expanded.value) 90f else 0f),
            tint = LocalContentColor.current.copy(alpha = 0.75f)
        )
    }
}

package app.lanrotia.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * A tiny holder that keeps a color in observable state, starting from the default color.
 */
class ColorState(
    val defaultColor: Long,
    val fallback: Long,
) {
    // Starts out with the default color.
    val state: MutableState<Color> = mutableStateOf(Color(defaultColor))

    // Returns the current color
    fun getColor(): Color = state.value

}

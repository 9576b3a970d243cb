package app.calligraphy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Other names and receiver forms the analysis screen calls these helpers by.

@Composable
fun Dp.toPx() = toPx(this)

@Composable
fun Size.dpSize() = dpSize(this)

@Composable
fun drawablePainter(id: Int) = painterResource(id)

@Composable
fun Modifier.tintClickable(color: Color, pressedColor: Color, colorState: MutableState<Color>, onClick: () -> Unit) =
    clickableWithColorState(color, pressedColor, colorState, onClick)

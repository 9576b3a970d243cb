/*
 * Holds a painter with its content description, tint, width and height. Invoking it composes a
 * DropdownMenuIconTextItem from exactly those five values, so a menu entry can be passed around as
 * a callable object.
 */
package app.lanrotia.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

internal class PainterContent(
    private val painter: Painter,
    private val contentDescription: String,
    private val tint: Color,
    private val width: Dp,
    private val height: Dp,

    private val changedFlags: Int,
    private val iconIndex: Int
) {
    @Composable
    operator fun invoke() = DropdownMenuIconTextItem(
        painter,
        contentDescription,
        tint,
        width,
        height
    )

}

package app.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/** A clickable image tinted with [colorFilter], and with [normalBorder] while it is pressed. */
@Composable
fun ColoredImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter,
    normalBorder: ColorFilter,
    onClick: () -> Unit,
) {
    val source = remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.clickable(interactionSource = source, indication = null, onClick = onClick),
        colorFilter = if (pressed) normalBorder else colorFilter,
    )
}

/** A clickable text in [normalColor], in [activeColor] while it is pressed. */
@Composable
fun textColorState(text: String, activeColor: Color, normalColor: Color, onClick: () -> Unit) {
    val source = remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()
    Text(
        text = text,
        color = if (pressed) activeColor else normalColor,
        modifier = Modifier.clickable(interactionSource = source, indication = null, onClick = onClick),
    )
}

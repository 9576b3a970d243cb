package app.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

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

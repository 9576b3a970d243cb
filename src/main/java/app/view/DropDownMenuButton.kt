/*
 * Draws a clickable row that holds a title and a drop-down arrow, both tied to a menu-visibility
 * state owned by the caller. Clicks go to a ToggleAndRunLambda built from showMenu and onClick.
 * While showMenu is true, the text and arrow use the dimmed color and the arrow points up.
 */
package app.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.ArrowDropDown
import androidx.compose.material.icons.sharp.ArrowDropUp
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.clickableWithPointer
import app.garranex.ToggleAndRunLambda

@Composable
fun DropDownMenuButton(title: Any, showMenu: MutableState<Boolean>, modifier: Modifier = Modifier, selector: MenuItemContent = MenuItemContent(LocalTextStyle.current.color, LocalTextStyle.current.color.copy(alpha = 0.3f)), onClick: () -> Unit = NoOpAction) {
    // Keyed on showMenu, so a new state object starts again from selector.normalColor; updateColor
    // below writes into this state.
    val themeColor = remember(showMenu) { mutableStateOf(selector.normalColor) }
    // Callback through which the clickable modifier updates the button color
    val updateColor = remember(themeColor) { { color: Any? -> themeColor.value = color as Color } }
    // Rebuilt only when showMenu or onClick changes, so recomposition keeps passing the same
    // action object to the clickable modifier.
    val toggleAction = remember(showMenu, onClick) { ToggleAndRunLambda(showMenu, onClick) }
    // The caller's modifier comes first, so its settings are applied outside the full-height,
    // padding and click handling added here.
    val buttonClickableModifier = modifier.fillMaxHeight()
        .background(Color.Transparent).padding(horizontal = 3.dp, vertical = 5.dp)
        .clickableWithPointer(updateColor, selector.normalColor, selector.dimmedColor, toggleAction)

    Row(modifier = buttonClickableModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Only String and AnnotatedString titles produce text, and any other type shows just the
        // arrow; both branches pick the color from showMenu.
        when (title) {
            is String -> Text(title, color = if (showMenu.value) selector.dimmedColor else selector.normalColor, fontSize = 14.sp)
            is AnnotatedString -> Text(text = title, color = if (showMenu.value) selector.dimmedColor else selector.normalColor, fontSize = 14.sp)
        }
        // The arrow flips between up and down with showMenu and is tinted with the same color as
        // the title.
        Icon(imageVector = if (showMenu.value) Icons.Sharp.ArrowDropUp else Icons.Sharp.ArrowDropDown, contentDescription = null, modifier = Modifier.size(20.dp), tint = if (showMenu.value) selector.dimmedColor else selector.normalColor)

    }
}

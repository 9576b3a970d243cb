package app.lanrotia.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// A menu row of the page screens' menus (moved as written from WorkMenuComposables.kt, which waits
// in pending/, for the pdf screen's fullscreen item).

@Composable
fun DropdownMenuIconTextItem(painter: Painter, text: String, textColor: androidx.compose.ui.graphics.Color, iconSize: androidx.compose.ui.unit.Dp = 20.dp, margin: androidx.compose.ui.unit.Dp = 5.dp) {
    // Shared layout for a menu row: icon and label take the same tint so they match.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The box stays 20dp whatever iconSize is, so icons of different sizes still line up the
        // text after them.
        Box(contentAlignment = Alignment.Center, modifier = Modifier.size(20.dp)) {
            Icon(painter = painter, contentDescription = null, modifier = Modifier.size(iconSize), tint = textColor)
        }
        horizontalSpacer(width = margin)
        Text(text = text, color = textColor, fontSize = 16.sp)
    }
}

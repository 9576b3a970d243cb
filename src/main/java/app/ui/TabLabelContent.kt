/*
 * Draws a single tab label from the item's title in medium weight, using a color and size that the
 * caller passes in.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.theme.TextDefaults

@Composable
internal fun TabLabelContent(
    item: TabBarItem,
    color: Color,
    size: TextUnit
) {
    // The explicit color, size and weight override the matching values in bodyTextStyle, and the
    // label gets 2 dp of space above it.
    Text(
        text = item.title,
        modifier = Modifier.padding(top = 2.dp),
        color = color,
        fontSize = size,
        fontWeight = FontWeight.Medium,
        style = TextDefaults.bodyTextStyle
    )
}

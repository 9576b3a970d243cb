/*
 * Draws a small count badge inside a box, showing how many entries the observed selection list
 * holds, and draws nothing when the list is null or empty.
 */
package app.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TextDefaults

class ToggleGroupBadgeContent(private val selection: State<List<*>?>, private val badgeColor: Color) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        if (!selection.value.isNullOrEmpty()) {
            // The non-null assertion holds because the check above ruled out null; for example, a
            // three-item list shows "3".
            val selectionCount = selection.value!!.size.toString()
            Text(text = selectionCount, modifier = Modifier.padding(start = 8.dp), color = badgeColor, fontSize = 9.sp, fontWeight = FontWeight.Medium, style = TextDefaults.bodyTextStyle)
        }
    }
}

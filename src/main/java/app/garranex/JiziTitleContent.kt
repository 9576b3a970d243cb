/*
 * Draws the Jizi title as a 16dp command-key icon, a 3dp gap and the localized "title_jizi" text
 * at 15sp. As a RowScope extension it must be called inside a Row, which lays the three out side
 * by side.
 */
package app.garranex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardCommandKey
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.UiHelper

@Composable
fun RowScope.JiziTitleContent() {
    Icon(
        Icons.Rounded.KeyboardCommandKey,
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
    Spacer(modifier = Modifier.width(3.dp))
    Text(UiHelper.toLocalVariant("title_jizi"), fontSize = 15.sp)
}

/*
 * Draws a compact inline view button: a 16 dp open-in-new icon followed by a one-line text label,
 * vertically centered. It is an object with a RowScope extension invoke, so it is called from
 * inside an existing row.
 */
package app.lanrotia.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ViewButtonLambda {
    @Composable
    operator fun RowScope.invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            // contentDescription is null, so accessibility services skip the icon and announce
            // only the label.
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.OpenInNew,
                contentDescription = null,
                modifier = Modifier.size(16.dp))
            // maxLines is 1, so the label stays on a single line.
            Text(
                text = "查看",
                modifier = Modifier.padding(start = 5.dp),
                maxLines = 1)
        }
    }
}

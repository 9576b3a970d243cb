/*
 * Draws the inside of a view button as a row: a 16 dp auto-mirrored open-in-new icon, then the
 * literal one-line label "查看", spaced 5 dp apart.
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

internal object ViewButtonContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // The auto-mirrored icon flips horizontally in right-to-left layouts.
            Icon(
                Icons.AutoMirrored.Rounded.OpenInNew,
                null,
                Modifier.size(16.0.dp),
            )
            // This label is a fixed literal, not looked up through the localization call the close
            // button uses, so it stays the same in every locale.
            Text(
                "查看",
                Modifier.padding(start = 5.0.dp),
                maxLines = 1,
            )
        }
    }
}

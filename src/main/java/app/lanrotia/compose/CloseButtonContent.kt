/*
 * Draws the inside of a close button as a row: a 16 dp rounded close icon, then a one-line label
 * looked up under the key close_window.
 */
package app.lanrotia.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calligraphy.toLocalVariant as localizedText

internal object CloseButtonContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // A null content description makes the icon decorative for accessibility services, so
            // the text label carries the button's meaning.
            Icon(Icons.Rounded.Close, null, Modifier.size(16.0.dp))
            // The 5 dp start padding spaces the label from the icon, and maxLines = 1 keeps the
            // row one line tall.
            Text(localizedText("close_window"), Modifier.padding(start = 5.0.dp), maxLines = 1)
        }
    }
}

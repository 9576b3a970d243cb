package app.lanrotia.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import app.theme.ThemeColors
import app.calligraphy.localized
import androidx.compose.ui.unit.dp

/**
 * The reset menu item: the refresh icon and its label, tinted with the first theme color token,
 * the icon at 21.dp.
 */
object ResetIconLambda {
    @Composable
    fun Content() {
        // The label is localized on every composition.
        DropdownMenuIconTextItem(
            Icons.Rounded.Refresh.painter,
			"reset".localized(),
			ThemeColors.getColorToken14At(0),
			21.dp
        )
    }
}

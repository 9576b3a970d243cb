package app.lanrotia.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import app.theme.ThemeColors
import app.identifier.AnalyzeComposable
import androidx.compose.ui.unit.dp

/**
 * Reset button icon, tinted with the first theme color token at 21.dp.
 */
object ResetIconLambda {
    @Composable
    fun Content() {
        // The description string is localized on every composition.
        TintedIcon(
            AnalyzeComposable.rememberIconPainter(Icons.Rounded.Refresh),
			"reset".localized(),
			ThemeColors.getColorToken14At(0),
			21.dp
        )
    }
}

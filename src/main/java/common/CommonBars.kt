package common

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The system bar colours of the screens whose top bar is drawn in the container colour. */
object CommonBars {
    val recommendTitle: @Composable () -> Color? = { MaterialTheme.colorScheme.surfaceContainer }
    val privacyTitle: @Composable () -> Color? = { MaterialTheme.colorScheme.surfaceContainer }
    val privacyActions: @Composable () -> Color = { MaterialTheme.colorScheme.surfaceContainer }
}

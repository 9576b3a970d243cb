package dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The system bar tints of the dashboard's screens (their pages sit on the container colour). */
object DashboardBars {
    val settingsActions: @Composable () -> Color = { MaterialTheme.colorScheme.surfaceContainer }
    val recommendActions: @Composable () -> Color = { MaterialTheme.colorScheme.surfaceContainer }
    val vipActions: @Composable () -> Color = { MaterialTheme.colorScheme.surfaceVariant }
}

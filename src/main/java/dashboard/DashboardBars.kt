package dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The system bar tints of the dashboard's screens (their pages sit on the container colour). */
object DashboardBars {
    /** The top of the per-work settings (LanrotiaSettingsActivity): its bar's colour. */
    val settingsTitle: @Composable () -> Color = { MaterialTheme.colorScheme.surfaceContainer }
    val settingsActions: @Composable () -> Color = { MaterialTheme.colorScheme.surfaceContainer }
    /** The collections screen's bars (CollectionActivity, Java: static fields). */
    @JvmField val collectionTitle: @Composable () -> Color = { MaterialTheme.colorScheme.surfaceContainer }
    @JvmField val collectionActions: @Composable () -> Color = { MaterialTheme.colorScheme.surfaceContainer }
    val recommendActions: @Composable () -> Color = { MaterialTheme.colorScheme.surfaceContainer }
    val vipActions: @Composable () -> Color = { MaterialTheme.colorScheme.surfaceVariant }
}

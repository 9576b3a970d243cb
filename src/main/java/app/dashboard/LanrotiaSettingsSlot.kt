package app.dashboard

import androidx.compose.runtime.Composable

import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity

/** Recomposition entry for LanrotiaSettingsActivity's composables:
 *  0 restarts renderContent(), anything else restarts renderSettingsPage(). */
class LanrotiaSettingsSlot(val variant: Int, val activity: LanrotiaSettingsActivity) : @Composable () -> Unit {
    /**
     * Each variant dispatches to a single activity method, so the slot holds no state of its own
     * beyond variant and activity.
     */
    @Composable override fun invoke() {
        when (variant) {
            // Any non-zero variant, including negatives, falls through to the settings page.
            0 -> activity.ActivityContent()
            else -> activity.SettingsPage()
        }
    }
}

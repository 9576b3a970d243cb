/*
 * Chooses content by case: 0 and 1 use the activity's own composables, 2 shows SinglePage on its
 * view model, and any other value reruns case 2 inside applyTheme.
 */
package app.lanrotia.compose

import androidx.compose.runtime.Composable

import app.theme.AppTheme
import app.theme.applyTheme
import com.galterel.shufa.ui.lanrotia.SingleActivity

@Composable
fun SingleActivityContent(activity: SingleActivity, case: Int) {
    when (case) {
        0 -> activity.MainContent()
        1 -> activity.SecondaryContent()
        2 -> SinglePage(activity.viewModel)
        else -> applyTheme {
            SingleActivityContent(activity, 2)
        }
    }
}

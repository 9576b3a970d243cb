/*
 * Keeps the expanded flag and dismiss callback and hands them to the activity's FontDropdownMenu
 * when invoked during composition.
 */
package app.garranex

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.tool.JiziActivity

internal class JiziActivityRenderCall(
    private val activity: JiziActivity,
    private val expanded: Boolean,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        activity.FontDropdownMenu(expanded, onDismiss)
    }
}

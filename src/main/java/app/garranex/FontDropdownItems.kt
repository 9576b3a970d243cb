/*
 * Renders one dropdown menu item for each entry in the activity view model's font collection, with
 * a thin 12dp divider between neighbouring items. Clicking an item builds a ClickActionLambda from
 * the dismiss callback, the activity and that entry, then runs it at once. Each item's content
 * comes from FontMenuItemContent, which is given the entry's position.
 */
package app.garranex

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calligraphy.lightHorizontalDivider
import com.galterel.shufa.ui.tool.JiziActivity
import app.ui.compose.ClickActionLambda

internal class FontDropdownItems(
    private val activity: JiziActivity,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        val itemSize = Modifier.wrapContentWidth().wrapContentHeight()
        val entries = activity.viewModel.fonts.entries
        // An empty collection never enters this loop, so last() is never called on it. The check
        // below compares by equality, so any entry equal to the last one also gets no divider
        // after it.
        entries.forEachIndexed { index, source ->
            activity.JiziDropdownMenuItem(
                modifier = itemSize,
                onClick = { ClickActionLambda(onDismiss, activity, source, 12)() },
                content = { FontMenuItemContent(activity, source, index) }
            )
            // Separate the entries, but not after the last one
            if (source != entries.last()) {
                lightHorizontalDivider(12.dp)
            }
        }
    }
}

/*
 * Renders one toggle-group label as a BadgedBox: ToggleGroupBadgeContent builds the badge from the
 * observed state and the color, and BadgedBoxLabelContent draws the filter item's text in that
 * same color.
 */
package app.view

import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.FilterType

internal class ToggleGroupItemContent(
    private val state: State<*>,
    private val color: Color,
    private val item: FilterType,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BadgedBox(
            badge = ToggleGroupBadgeContent(
                color = color,
                state = state,
            ),
            modifier = Modifier,
            content = BadgedBoxLabelContent(
                item = item,
                color = color,
            ),
        )
    }
}

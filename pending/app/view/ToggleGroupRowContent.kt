/*
 * Draws a single-choice row of segmented buttons, one per filter type, inside a
 * SingleChoiceSegmentedButtonRowScope. For each item it observes that filter's LiveData from the
 * view model. It picks a color by checking whether the item's position matches selectedIndex, then
 * hands the observed state, the color and the item to ToggleGroupItemContent for the label and
 * badge. Clicking a segment writes its index into the shared selectedIndex through
 * IntStateSetLambda, and the change recomposes the row so the new selection takes the primary
 * color.
 */
package app.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.home.HomeViewModel
import app.ui.IntStateSetLambda
import app.model.FilterType

internal class ToggleGroupRowContent(
    private val items: Array<FilterType>,
    private val viewModel: HomeViewModel,
    private val borderWidth: Dp,
    private val cornerRadius: Dp,
    private val selectedIndex: MutableIntState,
) : @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit {
    @Composable
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(scope: SingleChoiceSegmentedButtonRowScope) {
        // The position in items is the value stored in selectedIndex, so reordering the array
        // changes which filter a stored index selects.
        items.forEachIndexed { index, filterType ->
            val state = viewModel.filters.liveData(filterType).observeAsState()
            // The selected segment uses the theme's primary color
            val color = if (selectedIndex.intValue == index) {
                MaterialTheme.colorScheme.primary
            } else {
                // Unselected segments get a slightly translucent dark gray for both the border and
                // the label.
                Color.DarkGray.copy(alpha = 0.9f)
            }
            scope.SegmentedButton(
                modifier = Modifier.defaultMinSize(minHeight = 20.dp),
                selected = index == selectedIndex.intValue,
                onClick = remember(index) { IntStateSetLambda(index, selectedIndex, 4) },
                shape = SegmentedButtonDefaults.itemShape(
                    index = index,
                    count = items.size,
                    baseShape = RoundedCornerShape(cornerRadius),
                ),
                border = BorderStroke(
                    width = borderWidth,
                    color = color,
                ),
                icon = MatchHeaderItem.icon,
                label = ToggleGroupItemContent(
                    state = state,
                    color = color,
                    item = filterType,
                ),
            )
        }
    }
}

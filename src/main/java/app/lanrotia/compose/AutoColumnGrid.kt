package app.lanrotia.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

// Moved as written out of AllSinglesNames.kt (the all-singles screen, still in pending): the
// collection list lays its cards out with it too.

/**
 * Lays the items out as a grid of cells of [itemWidth], [vertical] apart, in one list item, within
 * [horizontal] dp of width; [onItemClick] hears how many list items the grid takes.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
fun <T> androidx.compose.foundation.lazy.LazyListScope.autoColumnGrid(
    items: List<T>,
    itemWidth: androidx.compose.ui.unit.Dp,
    horizontal: Float,
    vertical: androidx.compose.ui.unit.Dp = 5.dp,
    contentPadding: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(vertical = 5.dp),
    noMax: Boolean = false,
    onItemClick: (Int) -> Any? = {},
    content: @androidx.compose.runtime.Composable (androidx.compose.ui.unit.Dp, Int, T) -> Unit
) {
    onItemClick(1)
    item {
        androidx.compose.foundation.layout.FlowRow(
            androidx.compose.ui.Modifier.padding(contentPadding),
            androidx.compose.foundation.layout.Arrangement.spacedBy(vertical, androidx.compose.ui.Alignment.CenterHorizontally),
            androidx.compose.foundation.layout.Arrangement.spacedBy(vertical)
        ) {
            items.forEachIndexed { index, item -> content(itemWidth, index, item) }
        }
    }
}

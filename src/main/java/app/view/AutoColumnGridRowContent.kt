/*
 * Renders one row of a grid built on a lazy list, where each lazy item is a row of fixed-width
 * cells. The row index selects a slice of the flat item list. Each existing item is drawn through
 * itemContent with the cell width and its flat index, and cells past the end of the list stay
 * empty. A vertical gap follows every row except the last one, as given by rowCount.
 */
package app.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.lanrotia.compose.verticalSpacer

internal class AutoColumnGridRowContent<T>(
    private val modifier: Modifier,
    private val contentPadding: PaddingValues,
    private val rowCount: Int,
    private val horizontalSpacing: Dp,
    private val columns: Int,
    private val itemWidth: Dp,
    private val items: List<T>,
    private val itemContent: @Composable (itemWidth: Dp, index: Int, item: T) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                    end = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            (0..<columns).forEach { columnIndex ->
                // Position of this cell in the flat item list
                val itemIndex = index * columns + columnIndex
                Column(
                    modifier = Modifier.width(itemWidth),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The last row may have empty cells
                    if (itemIndex <= items.lastIndex) {
                        itemContent(itemWidth, itemIndex, items[itemIndex])
                    }
                }
            }
        }
        // The gap between rows reuses horizontalSpacing as its height, and rowCount must match the
        // number of lazy items for the last row to skip it.
        if (index != (rowCount - 1)) {
            verticalSpacer(height = horizontalSpacing)
        }
    }
}

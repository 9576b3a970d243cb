package app.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.lanrotia.compose.autoColumnGrid as flowGrid

/**
 * The search results' form of the grid: cells of [maxItemWidth], [minHorizontalSpacing] apart,
 * across [itemWidth], in one list item (app.lanrotia.compose.autoColumnGrid).
 */
@Suppress("UNUSED_PARAMETER")
fun <T> LazyListScope.autoColumnGrid(
    items: List<T>,
    minHorizontalSpacing: Dp,
    itemWidth: Dp,
    maxItemWidth: Dp,
    twoLinesInOneLine: Boolean,
    contentPadding: PaddingValues,
    actionWhenExceeding: () -> Unit,
    itemContent: @Composable (Dp, Int, T) -> Unit,
) = flowGrid(items, maxItemWidth, itemWidth.value, minHorizontalSpacing, contentPadding, content = itemContent)

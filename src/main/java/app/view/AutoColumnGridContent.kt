/*
 * Builds the content of a single lazy-list item that lays out a list as a grid inside one Column.
 * Row r starts at item r * columnCount. A full-width row spreads columnCount cells evenly, and a
 * cell past the end of the list stays empty but keeps its width, so the columns stay lined up.
 * With centerLastRow set, a short last row instead packs its items from the left and leaves the
 * rest of the row blank. Vertical spacing goes between rows only.
 */
package app.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.lanrotia.compose.horizontalSpacer
import app.lanrotia.compose.verticalSpacer

/**
 * This returns a lambda for the lazy list rather than composing directly. The caller supplies
 * rowCount and columnCount, and every cell checks its index against items before reading it.
 */
private fun <T> AutoColumnGridContent(
    modifier: Modifier,
    padding: PaddingValues,
    rowCount: Int,
    items: List<T>,
    columnCount: Int,
    vSpacingSize: Dp,
    hSpacingSize: Dp,
    minItemWidthDp: Dp,
    centerLastRow: Boolean,
    itemContent: @Composable (Dp, Int, T) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = modifier
            .padding(padding)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        for (r in 0 until rowCount) {
            val startIndex = r * columnCount
            val isLastRow = r == rowCount - 1
            // This count is only compared on the last row. For example, 7 items in 3 columns gives
            // 3 rows, and the last row starts at index 6 with 1 item.
            val itemsInThisRow = items.size - startIndex
            
            // In the 7-item example, 1 < 3 picks this branch. If the count is zero or less, the
            // loop below adds nothing and the row holds only the trailing spacer.
            if (centerLastRow && isLastRow && itemsInThisRow < columnCount) {
                // 最后一行不满时: 元素从左依次排列, 每个元素前留水平间距
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 添加最后一行的实际元素
                    for (i in 0 until itemsInThisRow) {
                        // A gap comes before every item, including the first, so the row starts
                        // indented by hSpacingSize.
                        horizontalSpacer(hSpacingSize)
                        val index = startIndex + i
                        // Unlike the fixed width in full rows, a minimum width lets an item here
                        // grow wider than minItemWidthDp.
                        Column(
                            modifier = Modifier.defaultMinSize(minWidth = minItemWidthDp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            if (index <= items.lastIndex) {
                                itemContent(
                                    minItemWidthDp,
                                    index,
                                    items[index]
                                )
                            }
                        }
                    }
                    
                    // 剩余空间留在行尾
                    Spacer(Modifier.weight(1f))
                }
            } else {
                // 其他行使用均匀分布
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This branch always emits columnCount cells. Without centerLastRow, the
                    // 7-item example's last row holds item 6 plus two empty fixed-width cells, so
                    // SpaceEvenly spaces it exactly like the rows above.
                    for (i in 0 until columnCount) {
                        val index = startIndex + i
                        Column(
                            modifier = Modifier.width(minItemWidthDp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            if (index <= items.lastIndex) {
                                itemContent(
                                    minItemWidthDp,
                                    index,
                                    items[index]
                                )
                            }
                        }
                    }
                }
            }
            
            // Skipping the spacer after the last row keeps the spacing from adding to the bottom
            // padding.
            if (!isLastRow) {
                verticalSpacer(vSpacingSize)
            }
        }
    }
}

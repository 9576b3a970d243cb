/*
 * Adds grouped search results to a lazy list. Each group gets a sticky header with its key and
 * item count, followed by either an empty placeholder item or an adaptive grid of result cells.
 * Collapsed state lives in the view model's collapsedGroups map, keyed by group key. The header
 * click and the grid's overflow callback both write that map, and reading it here drives
 * recomposition. Every group key must already have an entry before this runs.
 */
package app.ui.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.home.HomeViewModel

import app.lanrotia.compose.horizontalSpacer
import app.lanrotia.compose.verticalSpacer
import app.view.autoColumnGrid
import widgets.expandableIcon
import app.search.SearchOrder as KeywordSource
import widgets.annotatedText
import app.calligraphy.lightHorizontalDivider

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.LazyGroupsBuilder(
    groupedItems: List<Map.Entry<Any?, List<LanrotiaSingle>>>,
    viewModel: HomeViewModel,
    itemWidth: Dp,
    keywordSource: KeywordSource
) {
    for (element in groupedItems) {
        // The non-null assertion throws if the map has no entry for this key, so callers must
        // register every group's state first.
        val isGroupCollapsed = viewModel.collapsedGroups[element.key]!!
        // A null key converts to "null" (length 4) and still gets a header; only keys whose string
        // form is empty skip it.
        val textLength = element.key.toString().length
        if (textLength > 0) {
            stickyHeader {
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight()
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .clickable {
                            // Flipping the shared state recomposes both this header and the group
                            // body below it.
                            isGroupCollapsed.value = !isGroupCollapsed.value
                        }
                        .padding(vertical = 4.dp)
                        .padding(start = 10.dp, end = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        annotatedText(14.sp, "${element.key}(${element.value.size})"),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.tertiaryContainer,
                        fontSize = 14.sp
                    )
                    expandableIcon(
                        !isGroupCollapsed.value,
                        13.dp
                    )
                    horizontalSpacer(10.dp)
                }
                // When the group is collapsed, this divider separates its header from the next
                // group's header.
                if (isGroupCollapsed.value) {
                    lightHorizontalDivider(10.dp)
                }
            }
        }

        if (isGroupCollapsed.value) {
            // A collapsed group shows a single item instead of its grid
            item { verticalSpacer(0.dp) }
        } else {
            val groupValue = element.value

            // True when at least one item has a non-empty keyword. It then turns on the book name
            // for every cell in the group, not only the matching ones.
            val hasKeyword = run {
                groupValue.any {
                    val keywordText = keywordSource.keywordOf(it)
                    keywordText != null && keywordText.isNotEmpty()
                }
            }
            
            // A strict threshold, so 79 items gives true and 80 gives false.
            val hasTwoLinesInOneLine = groupValue.size < 80
            // The overflow callback collapses the group through a safe call, so a missing entry is
            // ignored here, unlike above. Clicking a cell passes the whole group list along with
            // the chosen item.
            autoColumnGrid(
                items = groupValue,
                minHorizontalSpacing = 10.dp,
                itemWidth = itemWidth,
                maxItemWidth = singleItemWidth,
                twoLinesInOneLine = hasTwoLinesInOneLine,
                contentPadding = PaddingValues(top = 10.dp, bottom = 8.dp),
                actionWhenExceeding = {
                    viewModel.collapsedGroups[element.key]?.value = true
                }
            ) { _, _, item ->
                SearchResultSingleItem(
                    single = item,
                    order = keywordSource,
                    showBookName = hasKeyword,
                    onClickSingle = { viewModel.showSingle(it, groupValue) }
                )
            }
        }
    }
}

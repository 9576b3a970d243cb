/*
 * Draws one recommendation row with RecommendItem and adds a light divider indented 15 dp below it
 * unless index is the last index of the list held in itemsState; that list must be non-null when
 * this runs, or !! throws.
 */
package app.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.calligraphy.lightHorizontalDivider
import com.galterel.shufa.util.AppRecommendItem

class RecommendItemContent(
    private val item: AppRecommendItem,
    private val index: Int,
    private val itemsState: State<List<AppRecommendItem>?>,
) {
    @Composable
    fun LazyItemScope.invoke() {
        RecommendItem(item, index)
        // No separator after the last item
        if (index != itemsState.value!!.lastIndex) {
            lightHorizontalDivider(startIndent = 15.dp)
        }
    }
}

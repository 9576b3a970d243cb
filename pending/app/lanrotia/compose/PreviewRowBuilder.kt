/*
 * Serves as the content lambda of a lazy list. It builds one PreviewItemContent from the shared
 * state and registers images.size items, and each item is drawn by that same instance with its own
 * index.
 */
package app.lanrotia.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.ui.lanrotia.WorkActivity

internal class PreviewRowBuilder(
    private val images: List<LanrotiaImage>,
    private val maxWidth: Float,
    private val selectedIndex: MutableIntState,
    private val activity: WorkActivity,
    private val listState: LazyListState,
    private val previewVisible: MutableState<Boolean>,
    private val clickedIndex: MutableIntState,
) : Function1<LazyListScope, Unit> {
    /**
     * Each invoke creates a single PreviewItemContent that all items share. Taking the count from
     * images.size keeps every index valid for images[i].
     */
    override fun invoke(scope: LazyListScope) {
        val itemContent = PreviewItemContent(
            images,
            maxWidth,
            selectedIndex,
            activity,
            listState,
            previewVisible,
            clickedIndex,
        )
        scope.items(
            count = images.size
        ) { index -> itemContent(this, index) }
    }
}

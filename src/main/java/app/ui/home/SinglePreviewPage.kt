/*
 * Fills one page of a preview pager by handing the single at the pager's page index to
 * SinglePreviewItem. It also passes the container's maximum pixel size and callbacks for closing
 * and picking.
 */
package app.ui.home

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import app.account.BitmapFilter
import com.galterel.shufa.data.LanrotiaSingle

internal class SinglePreviewPage(
    val items: List<LanrotiaSingle>,
    val boxScope: BoxWithConstraintsScope,
    val pageIndex: Int,
    val selectedState: MutableState<BitmapFilter>,
    val lastIndex: Int,
    val onSelect: (LanrotiaSingle) -> Unit,
    val scaleState: MutableState<Boolean>,
    val offsetState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: PagerScope,
        pageIndex: Int,
    ) {
        // The invoke parameter pageIndex selects the item, not the constructor field of the same
        // name. It must be within the bounds of items.
        val item = this.items[pageIndex]
        // seal takes the box constraints' maximum width and height, so the item is sized to the
        // space the surrounding box allows.
        SinglePreviewItem(
            single = item,
            itemIndex = this.pageIndex,
            typeState = this.selectedState,
            pageIndex = pageIndex,
            pageSize = this.lastIndex,
            seal = Size(
                width = this.boxScope.constraints.maxWidth.toFloat(),
                height = this.boxScope.constraints.maxHeight.toFloat()
            ),
            // A tap beside the image closes the preview.
            onClickOutside = { this.scaleState.value = false },
            onClickImage = this.onSelect
        )
    }
}

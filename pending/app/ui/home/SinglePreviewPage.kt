package app.ui.home

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import app.account.BitmapFilter
import app.calligraphy.toPx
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
    operator fun PagerScope.invoke(page: Int) {
        // Throws if the pager asks for a page beyond the items list, so the page count must not
        // exceed items.size.
        val item = items[page]
        SinglePreviewItem(
            single = item,
            itemIndex = pageIndex,
            typeState = selectedState,
            pageIndex = page,
            pageSize = lastIndex,
            seal = Size(
                width = boxScope.maxWidth.toPx(),
                height = boxScope.maxHeight.toPx()
            ),
            // A tap beside the image closes the preview.
            onClickOutside = { scaleState.value = false },
            onClickImage = onSelect
        )
    }
}

package app.ui.home

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import app.calligraphy.toPx
import com.galterel.shufa.data.LanrotiaSingle

internal class SinglePreviewPage(
    val items: List<LanrotiaSingle>,
    val boxScope: BoxWithConstraintsScope,
    val pageIndex: Int,
    val selectedState: MutableState<Int>,
    val lastIndex: Int,
    val onSelect: Function1<Int, Unit>,
    val scaleState: MutableState<Float>,
    val offsetState: MutableState<Offset>,
) : ComposeFunction4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: PagerScope?,
        pageIndex: Int,
        composer: Composer?,
        changed: Int
    ) {
        // Throws if the pager asks for a page beyond the items list, so the page count must not
        // exceed items.size.
        val item = this.items[pageIndex]
        SinglePreviewItem(
            item = item,
            selectedIndex = this.pageIndex,
            selectedIndexState = this.selectedState,
            pageIndex = pageIndex,
            lastIndex = this.lastIndex,
            canvasSize = Size(
                width = this.boxScope.maxWidth.toPx(),
                height = this.boxScope.maxHeight.toPx()
            ),
            onToggleTransform = remember { this.scaleState.toUnitLambda(this.offsetState) },
            onSelect = remember(this.onSelect) { { page: Int -> this.onSelect(page) } }
        )
    }
}

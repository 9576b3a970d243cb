package app.garranex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.lazy.LazyFactory
import app.ui.carousel.ActionLambda
import app.util.ImageFiles

@Composable
fun PagerScope.PuzzlePagerContent(pagerState: MutableIntState) {
    val allTypes = PuzzleType.all
    // The pager index is used directly as a position in PuzzleType.all, so it must stay within
    // that list's bounds.
    val type = allTypes[pagerState.intValue]
    val imageInfo = ImageFiles.selectionState(type)
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The option list depends on the type's position in the enum
        val puzzles = when (type.ordinal) {
            1 -> PuzzleType.primaryOptions
            2 -> PuzzleType.secondaryOptions
            4 -> PuzzleType.tertiaryOptions
            else -> emptyList()
        }
        LazyFactory.OptionPicker(
            selectedIndex = imageInfo.value,
            onSelect = remember(imageInfo, type) { ActionLambda(18, imageInfo, type) },
            options = puzzles
        )
    }
}

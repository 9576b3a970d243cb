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
import androidx.compose.runtime.MutableState

@Composable
fun PagerScope.PuzzlePagerContent(pagerState: MutableIntState) {
    val allTypes = ThemeMode.modes.value
    // The pager index is used directly as a position in ThemeMode.modes, so it must stay within
    // that list's bounds.
    val type = allTypes[pagerState.intValue]
    val imageInfo = ThemeMode.states[type] as MutableState<Int>
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The option list depends on the type's position in the enum
        val puzzles = when (type.ordinal) {
            1 -> ThemeMode.primaryOptions
            2 -> ThemeMode.secondaryOptions
            4 -> ThemeMode.tertiaryOptions
            else -> emptyList()
        }
        LazyFactory.OptionPicker(
            selectedIndex = imageInfo.value,
            onSelect = remember(imageInfo, type) { { index: Int -> ThemeMode.saveSelection(type, index) } },
            options = puzzles
        )
    }
}

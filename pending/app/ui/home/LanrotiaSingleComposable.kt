package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galterel.shufa.data.LanrotiaSingle

@Composable
fun LanrotiaSingleComposable(
    single: LanrotiaSingle,
    index: Int,
    state: MutableState<Boolean>,
    offset: Int,
    count: Int,
    duration: Long,
    onClick: () -> Unit,
    onSelect: (Int) -> Unit
) {
    // This passes every argument through in the same order, unchanged.
    SinglePreviewItem(single, index, state, offset, count, duration, onClick, onSelect)
}

/*
 * Passes every argument unchanged and in the same order to SinglePreviewItem, so a LanrotiaSingle
 * is drawn exactly as that preview item draws it.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import app.account.BitmapFilter
import com.galterel.shufa.data.LanrotiaSingle

@Composable
fun LanrotiaSingleComposable(
    single: LanrotiaSingle,
    index: Int,
    state: MutableState<BitmapFilter>,
    offset: Int,
    count: Int,
    duration: Size,
    onClick: () -> Unit,
    onSelect: (LanrotiaSingle) -> Unit
) {
    SinglePreviewItem(single, index, state, offset, count, duration, onClick, onSelect)
}

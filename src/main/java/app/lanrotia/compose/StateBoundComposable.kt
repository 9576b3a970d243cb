package app.lanrotia.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Thin wrapper that passes all four arguments unchanged to lanrotiaHeaderView.
 */
@Composable
fun StateBoundComposable(
    index: Any,
    innerIndex: Int,
    positive: MutableState<Boolean>,
    durationMillis: androidx.compose.ui.unit.Dp
) {
    lanrotiaHeaderView(index, innerIndex, positive, durationMillis)
}

/*
 * The composable entry point for one work's image, keyed by an outer and an inner index. It holds
 * no logic or state of its own.
 */
package app.lanrotia.compose

import androidx.compose.runtime.Composable
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * Passes all arguments unchanged to lanrotiaImage.
 */
@Composable
fun WorkItemContent2(work: LanrotiaWork, viewModel: LanrotiaViewModel, index: Int, innerIndex: Int) {
    lanrotiaImage(work, viewModel, index, innerIndex)
}

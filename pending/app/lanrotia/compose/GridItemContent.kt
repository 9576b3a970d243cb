/*
 * Renders one grid cell by forwarding to one of two composables chosen by mode. If mode does not
 * match the runtime types of holder or item, the cast fails with a ClassCastException during
 * composition.
 */
package app.lanrotia.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.tool.JiziActivity
import app.garranex.CharCandidateSet
import com.galterel.shufa.model.LanrotiaWork

/**
 * holder and item are cast by mode: 0 expects a LanrotiaViewModel with a List<LanrotiaWork?>, anything
 * else a JiziActivity with a CharCandidateSet.
 */
internal class GridItemContent(private val holder: Any, private val mode: Int) {
    @Composable
    operator fun invoke(
        maxWidth: Dp,
        columnCount: Int,
        item: Any,
    ) {
        when (mode) {
            0 -> {
                val viewModel = holder as LanrotiaViewModel
                // The same viewModel and item list are also wrapped in the SubmitAction passed as
                // uiState, with 0 as its last argument.
                workItem(
                    works = item as List<LanrotiaWork?>,
                    viewModel = viewModel,
                    uiState = SubmitAction(viewModel, item, 0),
                )
            }

            else -> {
                val activity = holder as JiziActivity
                // Only this branch uses maxWidth and columnCount.
                activity.candidateItem(maxWidth, columnCount, item as CharCandidateSet)
            }
        }
    }
}

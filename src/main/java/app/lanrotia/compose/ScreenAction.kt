package app.lanrotia.compose

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import app.ui.home.openSingleAnalyzeActivity
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.model.BaseDrawViewModel

/**
 * The analyze button over the single preview: opens the analysis of the single on the current page.
 */
class ScreenAction(
    private val items: List<LanrotiaSingle>,
    private val pagerState: PagerState,
    private val viewModel: BaseDrawViewModel,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = context.openSingleAnalyzeActivity(items[pagerState.currentPage])
}

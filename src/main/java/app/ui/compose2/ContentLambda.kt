package app.ui.compose2

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import app.view.NavigationRow
import com.galterel.shufa.ui.lanrotia.WorkIntroActivity

/** Title bars of the work screens; kind 1: the introduction's, titled with the work's name. */
class ContentLambda(
    private val kind: Int,
    private val activity: WorkIntroActivity,
    private val dispatcher: OnBackPressedDispatcher?,
) {
    @Composable
    operator fun invoke() {
        NavigationRow(title = activity.work.chineseName(), onBackClicked = { dispatcher?.onBackPressed() })
    }
}

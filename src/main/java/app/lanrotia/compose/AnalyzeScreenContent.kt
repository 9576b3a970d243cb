/*
 * Chooses the analyze screen's bar by index: 0 shows AnalyzeBottomBar, and every other value shows
 * NavigationBar.
 */
package app.lanrotia.compose

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel

@Composable
fun AnalyzeScreenContent(
    viewModel: AnalyzeViewModel,
    index: Int
) {
    when (index) {
        0 -> AnalyzeBottomBar(viewModel)
        else -> NavigationBar(viewModel)
    }
}

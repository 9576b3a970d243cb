/*
 * Builds the Jizi screen's top-level composables. Kind 0 is the navigation bar with back, a
 * selected-count label and the puzzle button. Any other kind is a Scaffold whose top bar is a
 * kind-0 instance of this same class and whose body is JiziBodyContent.
 */
package app.garranex

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import app.calligraphy.UiHelper
import app.view.NavigationRow
import com.galterel.shufa.ui.tool.JiziActivity

internal class JiziContentLambda(
    private val activity: JiziActivity,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit = when (kind) {
        // The back and puzzle clicks both go through ActionCallback on the activity and differ
        // only by the codes 0 and 1.
        0 -> NavigationRow(
            title = UiHelper.resolve("title_jizi"),
            onBackClicked = ActionCallback(activity, 0),
            showBack = true,
            endActions = {
                SelectedCountLabel(activity)()
                // The picked characters go to the puzzle.
                Button(onClick = ActionCallback(activity, 1), contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp), content = PuzzleButtonContent)
            },
        )
        else -> Scaffold(
            topBar = { JiziContentLambda(activity, 0).invoke() },
            content = { values -> JiziBodyContent(activity).invoke(values) },
        )
    }
}

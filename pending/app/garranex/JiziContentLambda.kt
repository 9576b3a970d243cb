package app.garranex

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.calligraphy.UiHelper
import app.view.NavigationRow
import com.galterel.shufa.ui.tool.JiziActivity

/**
 * Composable content for the jizi screen; kind 0 draws only the navigation bar, any other kind
 * wraps that bar and the body in a Scaffold.
 */
internal class JiziContentLambda(
    private val activity: JiziActivity,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = when (kind) {
        0 -> NavigationRow(
            localText = UiHelper.resolve("title_jizi"),
            selectedCountContent = SelectedCountLabel(activity),
            onBackPressed = ActionCallback(activity, 0),
            showBackButton = true,
        )
        else -> Scaffold(
            topBar = { JiziContentLambda(activity, 0).invoke() },
            content = { values -> JiziBodyContent(activity).invoke(values) },
        )
    }
}

/*
 * Lets one candidate item be recomposed on its own by calling CandidateItem with the stored index
 * and content, turning the float into dp.
 */
package app.garranex

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.tool.JiziActivity

internal class JiziSizedRecomposeLambda(
    private val activity: JiziActivity,
    private val index: Int,
    private val content: CharCandidateSet,
    private val dp: Float,
    private val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.CandidateItem(index, content, dp.dp)
    }
}

/*
 * Wraps a JiziActivity as a parameterless composable that draws one of three screen parts, chosen
 * by kind.
 */
package app.garranex

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.tool.JiziActivity

internal class ActivityRecomposeLambda(
    private val activity: JiziActivity,
    private val flags: Int,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Kind 0 and 1 have their own branch; every other value falls through to the bottom sheet.
        when (kind) {
            0 -> activity.ActivityContent()
            1 -> activity.JiziPanel()
            else -> activity.SelectWorkBottomSheet()
        }
    }
}

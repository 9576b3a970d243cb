/*
 * Holds the arguments for one JiziDropdownMenuItem call on the activity and passes them on
 * unchanged, in the same order, when invoked during composition.
 */
package app.garranex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galterel.shufa.ui.tool.JiziActivity

internal class JiziActivityLayoutCall(
    private val activity: JiziActivity,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val content: @Composable RowScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        activity.JiziDropdownMenuItem(modifier, onClick, content)
    }
}

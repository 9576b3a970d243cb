/*
 * Defers a call to EditBoxClearIcon and wraps the stored float as a Dp when invoked, so 24f
 * becomes 24.dp.
 */
package app.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class ComposableRowLambda(
    private val width: Float,
    private val content: () -> Unit
) {
    @Composable
    operator fun invoke() {
        EditBoxClearIcon(Dp(width), content)
    }
}

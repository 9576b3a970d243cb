package app.view

import androidx.compose.runtime.Composable

class ComposableRowLambda(
    private val width: Float,
    private val content: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Forwards the stored width and content to the clear icon.
        EditBoxClearIcon(width, content)
    }
}

package app.lanrotia.compose

import androidx.compose.runtime.Composable

/**
 * Wraps analyzeHeader in a composable function object carrying the container size.
 */
private class RecomposeUpdateLambda(private val containerWidth: Float, private val containerHeight: Float) : @Composable Function0<Unit> {
    @Composable
    override fun invoke() {
        analyzeHeader(containerWidth, containerHeight)
    }
}

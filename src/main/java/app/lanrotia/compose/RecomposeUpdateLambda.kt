package app.lanrotia.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Wraps AnalyzeHeader in a composable function object carrying the container size.
 */
private class RecomposeUpdateLambda(private val containerWidth: Float, private val containerHeight: Float) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AnalyzeHeader(containerWidth.dp, containerHeight.dp)
    }
}

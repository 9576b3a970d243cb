/*
 * Holds a progress state, two honor values, two colors and a gradient, then calls
 * RoundCornerProgressIndicator with them when the runtime invokes it.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

// Re-invokes RoundCornerProgressIndicator with its captured arguments.
class FloatParamComposable(
    private val progressState: State<Float>,
    private val modifiedHonor: Float,
    private val fromHonor: Float,
    private val honorColor: Long,
    private val milestoneLevelColor: Long,
    private val gradient: Float,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The `changed` argument is not read; only the flags captured at construction are forwarded.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The colors are passed as raw `Long` values, exactly as stored.
        RoundCornerProgressIndicator(
            progressState,
            modifiedHonor,
            fromHonor,
            honorColor,
            milestoneLevelColor,
            gradient,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}

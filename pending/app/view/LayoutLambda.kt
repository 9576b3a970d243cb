/*
 * Stores one call's autoLayout arguments with their change and default flags, so the composer can
 * later invoke this object to run that layout again from the same values.
 */
package app.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs autoLayout with the saved arguments when its scope recomposes.
class LayoutLambda(
    val modifier: Modifier,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val action: () -> Unit,
    val title: ((@Composable (() -> Unit)) -> Unit),
    val content: @Composable (() -> Unit),
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Or-ing 1 into the saved flags sets their lowest bit before updateChangedFlags adjusts
        // them; defaultFlags passes through as saved.
        autoLayout(
            modifier,
            horizontalPadding,
            verticalPadding,
            action,
            title,
            content,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}

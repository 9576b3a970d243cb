/*
 * Draws a horizontal spacer of the given size for variant 0 and a vertical spacer for any other
 * variant.
 */
package app.lanrotia.compose

import androidx.compose.runtime.Composable

internal class EntryLineContent(
    private val variant: Int,
    private val spacing: androidx.compose.ui.unit.Dp,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (variant) {
            0 -> horizontalSpacer(spacing)

            else -> verticalSpacer(spacing)
        }
    }

}

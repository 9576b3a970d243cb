/*
 * Adds a vertical spacer to a lazy list item, sized from the given padding values; invoke runs it
 * on the caller's item scope.
 */
package app.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.lanrotia.compose.verticalSpacer

class AutoColumnGridPaddingItem(private val paddingValues: PaddingValues, private val position: Int) {
    @Composable
    fun LazyItemScope.emitSpacer() {
        // Position 0 takes the top padding, and every other position, including negative ones,
        // takes the bottom padding.
        when (position) {
            0 -> verticalSpacer(paddingValues.calculateTopPadding())
            else -> verticalSpacer(paddingValues.calculateBottomPadding())
        }
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        scope.emitSpacer()
    }
}

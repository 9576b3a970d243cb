/*
 * Writes a padded one-line caption for a settings tab, using a key looked up through
 * UiHelper.toLocalVariant that is chosen by the tab's position in ThemeMode.
 */
package app.garranex

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calligraphy.UiHelper

internal class PuzzleTabLabel(
    private val tab: ThemeMode,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only some settings tabs carry a caption
        val tabName = when (tab.ordinal) {
            1 -> UiHelper.toLocalVariant(if (ThemeMode.JinMode.value as Boolean) "char_per_row" else "char_per_col")
            2 -> UiHelper.toLocalVariant("inset_gap")
            4 -> UiHelper.toLocalVariant("single_gap")
            else -> ""
        }
        Text(
            text = tabName,
            modifier = Modifier
                .wrapContentSize()
                .padding(
                    horizontal = 5.dp,
                    vertical = 6.dp
                ),
            maxLines = 1
        )
    }
}

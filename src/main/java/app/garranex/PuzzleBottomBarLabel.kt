/*
 * Shows an 11.5sp caption for a selection mode in the given colour.
 */
package app.garranex

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.helpers.LocaleText

internal class PuzzleBottomBarLabel(
    private val tab: SelectionMode,
    private val color: Color,
) {
    @Composable
    operator fun invoke() {
        val text = when (tab) {
            // Only the multiple-row caption follows the jin flag. Every other mode lets
            // LocaleText.select choose between its label and its jin label.
            SelectionMode.MultipleRow -> (if (ThemeMode.JinMode.value as Boolean) tab.jinLabel else tab.label)
            else -> LocaleText.select(tab.label, tab.jinLabel)
        }
        Text(text, color = color, fontSize = 11.5.sp)
    }
}

/*
 * Draws the bottom-bar icon for a selection mode at the given size and tint, raised by 2dp of
 * bottom padding and without a content description.
 */
package app.garranex

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calligraphy.painterResource
import com.wangxz.shufa.R

internal class PuzzleBottomBarIcon(
    private val tab: SelectionMode,
    private val iconSize: Dp,
    private val tint: Color,
) {
    @Composable
    operator fun invoke() {
        // Multiple-row and single-row modes swap to their jin drawables while ThemeMode.JinMode is
        // true, and the other three modes always use one drawable each. This when has no else
        // branch, so a new SelectionMode value needs a branch here before the code compiles.
        val resId = when (tab) {
            // JinMode's value must be a Boolean, or this cast throws.
            SelectionMode.MultipleRow -> if (ThemeMode.JinMode.value as Boolean) R.drawable.multi_jin else R.drawable.multi
            SelectionMode.SingleRow -> if (ThemeMode.JinMode.value as Boolean) R.drawable.single_row_jin else R.drawable.single_row
            SelectionMode.SingleColumn -> R.drawable.single_column
            SelectionMode.Couplet -> R.drawable.duilian
            SelectionMode.Crossword -> R.drawable.doufang
        }
        Icon(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 2.dp)
                .size(iconSize),
            tint = tint
        )
    }
}

/*
 * Builds the body of a sort menu as a ColumnScope lambda: one clickable text row per SortMode
 * entry, in declaration order. Each row is colored by its ordinal and wired to a SortModeAction
 * that receives the view model, the mode and the menu's expanded state. The entries are separated
 * by vertical gaps.
 */
package app.lanrotia.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.compose.verticalSpacer as VerticalSpace
import app.theme.ThemeColors.getColorToken14At as indexedColor
import app.lanrotia.compose.SortModeAction as ScreenEventLambda
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel

/** 排序菜单 */
fun SortMenuContent(
    viewModel: AllSingleViewModel,
    expandedState: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    for (mode in SortMode.entries) {
        // The label is the mode's title followed by a fixed suffix.
        val text = mode.title + "排序"
        // The color is chosen by the entry's ordinal, so reordering SortMode also changes which
        // color each entry gets.
        val fontColor = indexedColor(mode.ordinal)
        // clickable comes before the padding here and in the Text, so the whole padded row
        // responds to taps.
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = ScreenEventLambda(viewModel, mode, expandedState, 2))
            .padding(end = 6.dp)
        Text(
            text = text,
            modifier = modifier
                .padding(horizontal = 10.dp)
                .padding(vertical = 8.dp),
            color = fontColor,
            fontSize = 14.sp
        )
        // Gap between entries, none after the last one
        if (mode != SortMode.entries.last()) {
            VerticalSpace(10.dp)
        }
    }
}

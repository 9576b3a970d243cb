package app.lanrotia.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import app.theme.ThemeColors
import app.calligraphy.annotatedHtml
import app.calligraphy.lightHorizontalDivider

/**
 * Lists one clickable row per group key, in map iteration order; tapping a row jumps the list to
 * that group and closes the menu.
 */
@Composable
fun RedirectMenuContent(
    viewModel: AllSingleViewModel,
    listState: LazyListState,
    expandedState: MutableState<Boolean>,
    scope: ColumnScope
) {
    viewModel.groups.value.keys.forEachIndexed { index, originalOrder ->
        val isLastItem = originalOrder == viewModel.groups.value.keys.last()
        // A key with no list falls back to a count of zero rather than failing.
        val groupCount = viewModel.groups.value[originalOrder]?.size ?: 0

		val iconItemLaunch = Modifier.fillMaxWidth().clickable {
            // The jump is launched before the menu is collapsed, while the row is still shown.
            viewModel.regroup(originalOrder, listState)
            expandedState.value = false
        }
        Row(
			
            modifier = iconItemLaunch,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
        	// Title text of the chooser item.
	        val title = "$originalOrder${countLabel(groupCount)}"
            Text(
                text = annotatedHtml(15.sp, title),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .padding(end = 6.dp),
				
                color = ThemeColors.getColorToken14At(index),
				
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }

		// Draw the separator only when this item is not the last one.
        if (!isLastItem) {
           // Indented 12.dp to line up with the text's horizontal padding.
           lightHorizontalDivider(12.dp)
        }
    }
}

/*
 * Builds the dropdown menu rows, one for each key in the view model's worksByCharacter map. Each
 * row shows the key's display name followed by its work count in smaller HTML text, with a light
 * divider between rows. Tapping a row runs ClearSearchAction for that key, passing the selection,
 * list-scroll and menu-expanded states that the caller owns.
 */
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
import app.calligraphy.annotatedHtml
import app.calligraphy.lightHorizontalDivider
import app.theme.ThemeColors
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * selectedKey, listState and menuExpanded are never read here; each row only passes them on to its
 * ClearSearchAction.
 */
class DropdownItemsContent(
    private val viewModel: LanrotiaViewModel,
    private val selectedKey: MutableState<Boolean>,
    private val listState: LazyListState,
    private val menuExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Keys are visited in the map's iteration order, and index picks the text color, so a
        // key's color depends on its position.
        viewModel.worksByCharacter.value.keys.forEachIndexed { index, key ->
            val soft = viewModel.worksByCharacter.value[key]?.size ?: 0
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = ClearSearchAction(viewModel, selectedKey, listState, key, menuExpanded)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = annotatedHtml(
                        15.sp,
                        "${key.toDisplayName()}<small>($soft)</small>"
                    ),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                        .padding(end = 6.dp),
                    color = ThemeColors.getColorToken14At(index),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // This compares against the last key rather than the last index, and since map keys
            // are unique, only the final row gets no divider.
            if (key != viewModel.worksByCharacter.value.keys.last())
                lightHorizontalDivider(12.dp)
        }
    }
}

/*
 * Renders a dictionary-type selector: a button rounded only on its left, showing the current
 * type's label and a down arrow, plus a dropdown with one entry that switches the type. The button
 * and the menu are linked only through the shared expandedState, which opening, dismissing and
 * choosing all write. The chosen type lives in dictTypeState, which the entry toggles.
 */
package app.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.AppSettings
import app.ui2.DictType
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.ThemeColors
import com.galterel.shufa.ui.home.HomeViewModel

/**
 * Holds the states passed in rather than owning them, so the caller sees every expansion and type
 * change made here.
 */
class DictSearchBoxContent(
    private val backgroundColor: Color,
    private val cornerRadius: Dp,
    private val expandedState: MutableState<Boolean>,
    private val dictTypeState: MutableState<DictType>,
    private val viewModel: HomeViewModel
) {
    @Composable
    operator fun invoke() {
        Box(
            Modifier
                .fillMaxHeight()
                .wrapContentWidth()
        ) {
            // Only the left-hand corners are rounded
            val rectangularUpShape = RoundedCornerShape(cornerRadius, 0.dp, 0.dp, cornerRadius)
            // Tapping the button only opens the menu; the remembered lambda keeps one click
            // handler across recompositions.
            Row(
                Modifier
                    .background(backgroundColor, rectangularUpShape)
                    .fillMaxHeight()
                    .wrapContentWidth()
                    .clickable(onClick = remember { { expandedState.value = true } })
                    .padding(start = 10.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                Arrangement.Start,
                Alignment.CenterVertically
            ) {
                // The label is read through AppSettings.mmkv.getValue using the current type's key
                // and defaultValue. Because dictTypeState is read during composition, a change of
                // type recomposes the label.
                Text(
                    text = dictTypeState.value.run { AppSettings.mmkv.getValue(key, defaultValue) },
                    color = ThemeColors.getColorToken06(),
                    fontSize = 14.sp
                )

                // Decorative arrow with no content description, tinted separately from the label
                // text.
                Image(
                    Icons.Rounded.KeyboardArrowDown,
                    null,
                    Modifier.size(15.dp),
                    colorFilter = ColorFilters.tint(ThemeColors.getColorToken01())
                )
            }
            // The menu shows while expandedState is true, and a dismiss request such as a tap
            // outside writes false back.
            DropdownMenu(
                expandedState.value,
                remember { { expandedState.value = false } },
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surfaceContainer)
                    .wrapContentSize()
            ) {
                Row(
                    Modifier
                        .wrapContentSize()
                        .padding(
                            start = 10.dp,
                            top = 0.dp,
                            end = 5.dp,
                            bottom = 0.dp
                        )
                        .clickable(onClick = remember {
                            {
                                // Toggles between the two types: Component becomes Char, and any
                                // other value, Char included, becomes Component. The menu then
                                // closes.
                                dictTypeState.value =
                                    if (dictTypeState.value == DictType.Component) DictType.Char else DictType.Component
                                expandedState.value = false
                            }
                        }),
                    Arrangement.Start,
                    Alignment.Top
                ) {
                    // The menu entry is derived from the view model's current dictionary type
                    val dictType = when (viewModel.dictType.value.ordinal) {
                        // Ordinal 0 maps to Component and 1 to Char. Any other ordinal throws, so
                        // only the first two positions of the view model's type may be in use.
                        0 -> DictType.Component
                        1 -> DictType.Char
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Uses the same settings lookup as the button label.
                    Text(
                        text = dictType.run { AppSettings.mmkv.getValue(key, defaultValue) },
                        fontSize = 14.sp
                    )
                    // Adds 15dp of trailing space, so the entry is wider than its label.
                    Spacer(modifier = Modifier.width(15.dp))
                }
            }
        }
    }
}

/*
 * Sizes a radical tile by its text. Texts of length zero or one get a square tile as wide as
 * buttonHeight; longer texts wrap their width and add horizontal padding. Tapping sends the text
 * to the filter state as a radical filter. The badge depends on the current value of the
 * selected-radicals State, so it updates when that selection changes.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import theme.charColor
import theme.lineColor

/**
 * Draws one radical as a tappable tile; a small badge marks it when it is among the selected
 * radicals.
 */
@Composable
fun RadicalBadgeItem(
    buttonHeight: Dp,
    index: Int,
    text: String,
    selectedRadical: State<List<String>?>,
    filterState: FilterState
) {
    BadgedBox(
        modifier = Modifier.offset(y = 2.dp), badge = {
            if (text in selectedRadical.value.orEmpty()) {
                Badge()
            }
        }) {
        Box(
            modifier = Modifier.height(buttonHeight)
                .run {
                    // For example, a buttonHeight of 40dp gives a one-character radical a 40×40dp
                    // tile, while a two-character text takes its own width.
                    if (text.length > 1) {
                        this.wrapContentWidth()
                    } else {
                        this.width(buttonHeight)
                    }
                }
                .clip(MaterialTheme.shapes.small).background(
                    MaterialTheme.colorScheme.surfaceContainer
                )
                .border(
                    width = 0.3.dp,
                    color = MaterialTheme.colorScheme.lineColor,
                    shape = MaterialTheme.shapes.small
                ).clickable {
                    // The clickable comes after clip and background but before padding, so the
                    // ripple stays inside the rounded shape and the padding area also reacts to
                    // taps.
                    filterState.select(FilterType.Radical, text)
                }
                .run {
                    // Padding applies only to wrapped tiles, keeping text off their edges; square
                    // tiles rely on centered content instead.
                    if (text.length > 1) {
                        this.padding(horizontal = 7.dp)
                    } else {
                        this
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text, color = MaterialTheme.colorScheme.charColor, fontSize = 17.5.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

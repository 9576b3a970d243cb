/*
 * Draws one tab for each entry of ThemeMode.modes and selects by position: the caller-owned
 * selectedIndex decides which tab is highlighted, and clicking a tab writes that tab's index back
 * into it.
 */
package app.garranex

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
internal fun PuzzleSettingsTabs(selectedIndex: MutableIntState) {
    ThemeMode.modes.value.forEachIndexed { index, px ->
        Tab(
            selected = selectedIndex.intValue == index,
            onClick = { selectedIndex.intValue = index },
            selectedContentColor = Color.White,
            unselectedContentColor = Color.White.copy(.5f),
        ) {
            // The label function is invoked with the Tab's content scope as its receiver.
            PuzzleTabLabel(px)(this)
        }
    }
}

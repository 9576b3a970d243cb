/*
 * Draws a thin white tab indicator under the selected tab and records the latest measured tab
 * positions into shared state for other code to read.
 */
package app.garranex

import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.view.TabPosition2
import app.view.tabIndicatorOffset

internal class CandidateIndicatorLambda(
  private val candidates: MutableState<List<TabPosition2>>,
  private val selectedIndex: MutableIntState,
) {
  @Composable
  operator fun invoke(tabs: List<TabPosition2>) {
    // Published on every composition, so readers see the current tab layout.
    candidates.value = tabs
    val selectedIndex = selectedIndex
    // A selected index at or past the tab count falls back to the first tab.
    TabRowDefaults.SecondaryIndicator(
        modifier =
            Modifier.tabIndicatorOffset(tabs[if (selectedIndex.intValue<tabs.size)selectedIndex.intValue else 0]),
        height = 1.5.dp,
        color = Color.White,
    )
  }
}

/*
 * Builds a horizontally scrolling tab row. ScrollableTabRow fills in defaults and forwards to
 * ScrollableTabRowImpl, which paints a Surface in the container and content colors and leaves the
 * layout of tabs, divider and indicator to ScrollableTabRowContent. The default indicator uses
 * tabIndicatorOffset to move under the selected tab, animating its width and left edge.
 */
package app.view

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A 250 ms tween with no delay and FastOutSlowInEasing, the same timing tabIndicatorOffset uses
 * for its Dp animations.
 */
internal val tabAnimationSpec: TweenSpec<Float> = tween<Float>(250, 0, FastOutSlowInEasing)
internal val horizontalPadding: Dp = 16.dp

/** A tab's place in the row: its left edge, its width and the width of its content. */
class TabPosition2(val left: Dp, val width: Dp, val contentWidth: Dp)

/** The slots the row subcomposes: the tabs, the divider under them and the indicator. */
enum class TabSlot { Tabs, Divider, Indicator }
@Composable
fun ScrollableTabRow(
  selectedIndex: Int,
  modifier: Modifier = Modifier,
  scrollState: ScrollState = rememberScrollState(),
  containerColor: Color = TabRowDefaults.primaryContainerColor,
  contentColor: Color = TabRowDefaults.primaryContentColor,
  edgePadding: Dp = TabRowDefaults.ScrollableTabRowEdgeStartPadding,
  indicator: @Composable (List<TabPosition2>) -> Unit = { tabPositions ->
    TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedIndex]))
  },
  divider: @Composable () -> Unit = { HorizontalDivider() },
  tabs: @Composable () -> Unit,
) {
  return ScrollableTabRowImpl(selectedIndex,indicator,modifier,containerColor,contentColor,edgePadding,divider,tabs,scrollState,)
}

@Composable
internal fun ScrollableTabRowImpl(
  selectedIndex: Int,
  tabIndicator: @Composable (List<TabPosition2>) -> Unit,
  modifier: Modifier = Modifier,
  containerColor: Color = TabRowDefaults.primaryContainerColor,
  contentColor: Color = TabRowDefaults.primaryContentColor,
  edgePadding: Dp = TabRowDefaults.ScrollableTabRowEdgeStartPadding,
  divider: @Composable () -> Unit = { HorizontalDivider() },
  tabs: @Composable () -> Unit,
  scrollState: ScrollState,
) {
  return Surface(modifier = modifier, color = containerColor, contentColor = contentColor) {
    // ScrollableTabRowContent is built and then invoked at once inside the Surface content.
    ScrollableTabRowContent(scrollState, edgePadding, tabs, divider, tabIndicator, selectedIndex)()
  }
}

fun Modifier.Companion.tabIndicatorOffset(currentTabPosition: TabPosition2): Modifier = composed(inspectorInfo = debugInspectorInfo {
  name = "tabIndicatorOffset"
  properties["currentTabPosition"] = currentTabPosition
}, factory = {
  val currentTabWidth by animateDpAsState(
    targetValue = currentTabPosition.width,
    animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
  )
  val indicatorOffset by animateDpAsState(
    targetValue = currentTabPosition.left,
    animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
  )
  fillMaxWidth()
    .wrapContentSize(Alignment.BottomStart)
    .offset(x = indicatorOffset)
    .width(currentTabWidth)
})

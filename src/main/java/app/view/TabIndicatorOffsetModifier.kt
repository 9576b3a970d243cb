/*
 * Turns a tab's position into a modifier that moves and resizes the tab indicator to match that
 * tab. The width and the left offset each animate over 250 ms with FastOutSlowIn easing. When
 * tabState changes on a later composition, the indicator therefore glides from the old tab to the
 * new one.
 */
package app.view

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class TabIndicatorOffsetModifier(
    val tabState: TabPosition2
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // animateDpAsState takes its first target without animating, and any later change animates
        // from the current value, even partway through a previous animation.
        val indicatorWidth by animateDpAsState(
            targetValue = tabState.width,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            )
        )
        val indicatorOffset by animateDpAsState(
            targetValue = tabState.left,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            )
        )
        
        // Order matters here: fillMaxWidth and then wrapContentSize(BottomStart) pin the indicator
        // to the bottom-left of the full row, offset moves it to the tab's left edge, and width
        // sets its size. For a tab with left 96 dp and width 80 dp, the indicator is 80 dp wide
        // and starts 96 dp from the row's start.
        return modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorOffset)
            .width(indicatorWidth)
    }
}

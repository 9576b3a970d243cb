/*
 * Builds one bottom navigation item per tab, working out each tab's selection from the main view
 * model's index. Each item gets two animated values, one for selection progress and one for
 * rotation. These feed the icon content along with the tint, while the click goes to
 * TabClickAction.
 */
package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.galterel.shufa.MainActivity

class TabBarItemContent(
    val tabs: List<TabBarItem>,
    val activity: MainActivity,
    val barHeight: Dp,
    val navController: NavController
) {
    @Composable
    operator fun invoke(
        p1: RowScope,
    ) {
        // Animation states are remembered by call position inside this loop, so a fixed tab order
        // keeps each animation tied to its tab.
        tabs.forEachIndexed { index, tab ->
            val selected = index == activity.mainViewModel.selectedTabIndex.intValue
            // Runs from 0 to 1 over 300 ms when a tab becomes selected, and back to 0 when it is
            // deselected.
            val selectedProgress = animateFloatAsState(
                targetValue = if (selected) 1f else 0f,
                animationSpec = tween(durationMillis = 300, easing = FastOutLinearInEasing),
                label = "selectedTab",
                finishedListener = { }
            )
            // Targets the tab's own rotate value only while selected, using the default spring
            // spec.
            val rotateProgress = animateFloatAsState(
                targetValue = if (selected) tab.rotate else 0f,
                label = "jizi"
            )
            // Selected tabs use the theme primary; others use a fixed grey at 75% alpha, shared by
            // icon and label.
            val tintColor = if (selected) MaterialTheme.colorScheme.primary else Color(0xFF58595C).copy(alpha = 0.75f)
            // Icon padding gets an extra 0.5 on top of the per-state value before it reaches the
            // icon content.
            p1.BottomNavigationItem(
                selected = selected,
                onClick = TabClickAction(activity, navController, tab, index),
                icon = { TabIconContent(
                    if (selected) tab.selectedIcon else tab.unselectedIcon,
                    tab.iconSize,
                    (if (selected) tab.paddingSelected else tab.paddingUnselected) + 0.5f,
                    tintColor,
                    tab,
                    selected,
                    selectedProgress,
                    rotateProgress
                )(currentComposer, 0) },
                modifier = Modifier
                    .navigationBarsPadding()
                    .height(barHeight),
                label = { TabLabelContent(tab, tintColor, 10.5.sp) }
            )
        }
    }
}

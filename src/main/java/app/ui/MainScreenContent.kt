/*
 * Builds the main screen as a Scaffold holding the bottom bar, the navigation host and the shared
 * dialog, all driven by one selected-tab index kept in the activity's view model. The index and
 * the nav controller are kept in step both ways. When the index changes, a launched effect
 * navigates to that tab. When the destination changes or the screen resumes, updateSelectedTab
 * reads the route back, writes the index and recolours the system bars. The tabs, colors and
 * statusBarColorInts lists are read by that same index, so they must keep the same length and
 * order.
 */
package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.calligraphy.UiHelper
import app.view.AppDialog
import com.galterel.shufa.MainActivity
import main.TabItem2

/**
 * 主屏幕内容组合项
 * 
 * 职责：
 * 1. 管理和组合主页面内容，包括：
 *    - 底部导航栏
 *    - 页面结构
 *    - 导航控制器
 * 
 * 2. 处理导航和状态：
 *    - 维护导航控制器
 *    - 管理标签页状态
 *    - 处理导航目标变化
 * 
 */
class MainScreenContent(
    private val activity: MainActivity
) : @Composable () -> Unit {
    
    /**
     * Each recomposition re-reads the theme colours and rebuilds the tab list; one destination
     * listener stays registered on the remembered controller and is replaced when these change.
     */
    @Composable
    override fun invoke() {
        // 基础 UI 状态
        val selectedTabState = remember { activity.mainViewModel.lastSelectedPage }
        // Holds one container colour per tab, in tab order, and the selected index picks from it;
        // for example index 1 gives surfaceVariant.
        val colors = listOf(
            MaterialTheme.colorScheme.surface,
            MaterialTheme.colorScheme.surfaceVariant,
            MaterialTheme.colorScheme.surface,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background
        )
        val statusBarColorInts = colors.map { it.toArgb() }
        val bottomBarColorInt = MaterialTheme.colorScheme.background.toArgb()
        val tabs = listOf(
            activity.homeTab,
            activity.lanrotiaTab,
            activity.jiziTab,
            activity.articleTab,
            activity.dashboardTab
        )

        // 导航控制器和监听器
        val navController = rememberNavController()
        navController.enableOnBackPressed(false)
        
        // Lists compare by their contents, so rebuilding equal tab and colour lists on
        // recomposition does not restart the effect. It re-registers only when a value really
        // changes.
        DisposableEffect(navController, tabs, statusBarColorInts, bottomBarColorInt) {
            val listener = TabChangeListener(
                tabs,
                navController,
                activity,
                statusBarColorInts,
                bottomBarColorInt,
                selectedTabState
            )
            navController.addOnDestinationChangedListener(listener)
            // Removing the listener on dispose keeps just one listener on the remembered
            // controller after the keys change.
            onDispose { navController.removeOnDestinationChangedListener(listener) }
        }
        
        // 生命周期监听
        ComposableLifecycle.LifecycleEffect(
            null,
                ResumeObserver(
                    tabs = tabs,
                    navController = navController,
                    activity = activity,
                    statusBarColorInts = statusBarColorInts,
                    bottomBarColorInt = bottomBarColorInt,
                    selectedTabState = selectedTabState
                ),
            currentComposer, 0, 1
        )

        // 响应导航变化
        LaunchedEffect(selectedTabState.intValue) {
            // indexOfFirst gives -1 when the current route matches no tab title, for example when
            // nothing is on the back stack yet. Any real index differs from -1, so that case
            // always navigates.
            if (selectedTabState.intValue != tabs.indexOfFirst { it.title == navController.currentBackStackEntry?.destination?.route }) {
                activity.navigateToTab(navController, tabs[selectedTabState.intValue], selectedTabState.intValue)
            }
        }
        
        // 渲染共享对话框
        AppDialog(activity.mainViewModel.dialogState)

        // 页面结构
        Scaffold(
            bottomBar = { ColumnContentLambda(activity, tabs, navController) },
            containerColor = colors[selectedTabState.intValue],
            content = { MainNavHostScaffold(activity, navController)(it) }
        )
    }
    
    companion object {
        /** @suppress */
        @JvmStatic
        fun updateSelectedTab(
            tabs: List<TabItem2>,
            navController: NavHostController,
            activity: MainActivity,
            statusBarColorInts: List<Int>,
            bottomBarColorInt: Int,
            selectedTabState: MutableIntState
        ) {
            val tabTitles = tabs.map { it.title }
            // A null current destination falls back to the home tab's title, so it resolves to
            // that tab's index.
            val currentTitle = navController.currentDestination?.route ?: activity.homeTab.title
            // Finds the tab whose title equals the route; for example, a route equal to the
            // jiziTab title gives index 2.
            val currentTabIndex = tabTitles.indexOf(currentTitle)

            // 切换到当前目的地对应的 Tab 并更新选中索引
            if (currentTabIndex != selectedTabState.intValue) {
                activity.navigateToTab(navController, tabs[currentTabIndex], currentTabIndex)
                // The index is written after navigating. When the launched effect reruns, it finds
                // the back stack already on this tab's route and skips navigating a second time.
                selectedTabState.intValue = currentTabIndex
            }
            // Reads the index after any update, so the status bar takes the colour of the tab now
            // shown.
            val statusBarColorInt = statusBarColorInts[selectedTabState.intValue]
            UiHelper.setStatusBarColor2(activity, statusBarColorInt, true)
            UiHelper.setNavBarColor(activity, bottomBarColorInt, true)
        }
    }
}

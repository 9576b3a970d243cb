/*
 * Re-runs the main screen's tab sync each time the lifecycle owner resumes, using the tabs,
 * navigation controller, activity, colours and selected-tab state captured at construction.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import com.galterel.shufa.MainActivity

class ResumeObserver(
    val tabs: List<TabBarItem>,
    val navController: NavHostController,
    val activity: MainActivity,
    val statusBarColorInts: List<Int>,
    val bottomBarColorInt: Int,
    val selectedTabState: MutableIntState
) : Function2<LifecycleOwner, Lifecycle.Event, Unit> {
    override fun invoke(
        lifecycleOwner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Reacts only to ON_RESUME, which also fires on the first resume after creation; every
        // other event is ignored.
        if (event == Lifecycle.Event.ON_RESUME) MainScreenContent.updateSelectedTab(
            tabs = tabs,
            navController = navController,
            activity = activity,
            statusBarColorInts = statusBarColorInts,
            bottomBarColorInt = bottomBarColorInt,
            selectedTabState = selectedTabState
        )
    }
}

package app.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraphBuilder
import androidx.compose.runtime.Composable
import androidx.navigation.compose.composable
import com.galterel.shufa.MainActivity
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.WorkIntroActivity
import com.galterel.shufa.verify.PhoneVerifyActivity
import app.ui2.DialogState
import main.route
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// MainActivity-level action callbacks; `kind` selects which action runs.
class MainActionHandler(
    private val activity: MainActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Broadcast action handling
                when (arg as String?) {
                    "com.example.shufa.LOCALE_CHANGE",
                    "com.example.shufa.HOME_CHANGE" -> activity.recreate()
                    "com.example.shufa.TERMINATE" -> activity.lifecycleScope.launch(Dispatchers.IO) {
                        // The short delay lets the launching broadcast callback return before the
                        // app exits.
                        delay(100)
                        // exitApp runs on the main thread because it touches the activity.
                        withContext(Dispatchers.Main) { exitApp() }
                    }
                }
            }
            1 -> {
                // NavGraphBuilder registration:
                val nav = arg as NavGraphBuilder
                // Each tab index passed to TabContent must match the tab's position, since the
                // selection state stores these indices.
                nav.composable(activity.homeTab.route) { TabContent(0) }
                nav.composable(activity.lanrotiaTab.route) { TabContent(1) }
                nav.composable(activity.jiziTab.route) { TabContent(2) }
                nav.composable(activity.articleTab.route) { TabContent(3) }
                nav.composable(activity.dashboardTab.route) { TabContent(4) }
            }
            2, 3 -> {
                // Opens the work screen or its introduction for the chosen work
                val work = arg as LanrotiaWork
                // Both screens receive work.id, but under different extra keys: "workId" for the
                // work screen, the class simple name for the introduction.
                if (kind == 2) {
                    activity.startActivity(
                        Intent(activity, WorkActivity::class.java)
                            .putExtra("workId", work.id)
                    )
                } else {
                    activity.startActivity(
                        Intent(activity, WorkIntroActivity::class.java)
                            .putExtra(LanrotiaWork::class.simpleName, work.id)
                    )
                }
            }
            4 -> {
                // Propagates search visibility to the three view models
                val visible = arg as Boolean
                // All three view models are set to the same value, so switching tabs shows a
                // consistent search bar.
                activity.lanrotiaViewModel.isSearchVisible.value = visible
                activity.getHomeViewModel().isSearchVisible.value = visible
                activity.jiziPageViewModel.isSearchVisible.value = visible
            }
            5 -> {
                // Stores the selected tab index in the home view model
                val index = (arg as Number).toInt()
                activity.getHomeViewModel().selectedTab.intValue = index
            }
            else -> {
                // Dismisses the dialog and opens phone verification
                val dialog = arg as DialogState
                // Dismiss comes first so the dialog does not stay over the verification screen.
                dialog.dismiss()
                activity.startActivity(Intent(activity, PhoneVerifyActivity::class.java))
            }
        }
    }

    /** The page of the tab at [index] (the destinations of kind 1's graph). */
    @Composable
    private fun TabContent(index: Int) = activity.TabContent(index)

    /** Ends the app (the TERMINATE broadcast: the privacy consent was withdrawn). */
    private fun exitApp() = ExitAppCoroutine(activity)()
}

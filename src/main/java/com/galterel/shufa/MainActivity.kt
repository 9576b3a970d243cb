/*
 * Hosts the app's five-tab Compose screen and wires its view models to the rest of the app.
 * onCreate starts the login sync off the main thread and sets the content to a dialog host plus a
 * Scaffold, where the bottom bar and the NavHost share one NavController. It then routes
 * view-model callbacks to MainActionHandler instances told apart by a kind number, and sets up
 * keyboard handling, a double-press back exit and OpenCV loading. The selected tab index in
 * mainViewModel.lastSelectedPage picks the NavHost's start route, and navigateToTab both checks
 * and updates it.
 */
package com.galterel.shufa

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.lanrotia.compose.lanrotiaPage
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material.BottomNavigation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.galterel.shufa.model.MainViewModel
import com.galterel.shufa.ui.article.ArticleViewModel
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.galterel.shufa.ui.dashboard.DashboardViewModel
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.tool.JiziPageViewModel
import com.galterel.shufa.util.addKeyboardVisibilityChanges
import com.galterel.shufa.view.BaseActivity
import com.wangxz.shufa.R
import files.historyPath
import app.naming.PascalCaseTranslator as PathFormatter
import app.ui.MainActionHandler
import app.view.LazyHolder
import helper.ScreenOrientationListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loader.ServiceHelper
import main.TabItem2
import org.opencv.android.OpenCVLoader
import app.account.HistoryDao.INSTANCE as SearchHistoryRepository
import app.calligraphy.UiHelper as UiUtils
import app.calligraphy.ApiProvider
import vision.OpenCvSetup
import kotlin.system.exitProcess
import app.dashboard.DashboardPage
import app.garranex.JiziPage
import app.ui.compose.articlePage
import app.theme.AppTheme
import app.ui.DuplicateLoginCoroutine
import app.ui.LoginSyncTask
import app.ui.LogoutCoroutine
import app.ui.MessageDialogCoroutine
import app.ui.TabBarItemContent
import app.ui.UpdateDialogCoroutine
import app.ui.VipExpiredCoroutine
import app.view.AppDialog
import com.galterel.shufa.model.AzureConfig

class MainActivity : BaseActivity() {
    /**
     * Set by the first back press and cleared 3 seconds later; a back press while it is true ends
     * the process.
     */
    var exitNow = false

    val mainViewModel: MainViewModel by viewModels()

    /**
     * Each view model is scoped to this activity by viewModels(), so it outlives configuration
     * changes and the tab pages below all use the same instance.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    val lanrotiaViewModel: LanrotiaViewModel by viewModels()
    val jiziPageViewModel: JiziPageViewModel by viewModels()
    private val articleViewModel: ArticleViewModel by viewModels()
    private val dashboardViewModel: DashboardViewModel by viewModels()


    @Composable
    fun TabView(tabBarItems: List<TabItem2>, navController: NavController) {
        // The bar's height is the navigation-bar inset plus 53dp, so the tab items keep a 53dp
        // band above the system navigation bar.
        val navigationHeight = 53.dp
        BottomNavigation(
            modifier = Modifier.windowInsetsBottomHeight(
                WindowInsets.navigationBars.add(WindowInsets(bottom = navigationHeight))
            ),
            backgroundColor = MaterialTheme.colorScheme.background,
        )
        {
            // TabBarItemContent builds the items' content, which is then invoked with the
            // BottomNavigation row scope as its receiver.
            TabBarItemContent(tabBarItems, this@MainActivity, navigationHeight, navController)(this)
        }
    }

    init {
        // Assigned in init, so broadcastReceiver is set when the object is constructed, before any
        // lifecycle callback runs.
        broadcastReceiver = LazyHolder(MainActionHandler(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch(Dispatchers.IO) {
            // The sync is launched and not awaited, so the UI below is built while it runs.
            LoginSyncTask(this@MainActivity).run()
        }
        setContent {
            AppTheme {
                AppDialog(mainViewModel.dialogState)
                TabBarNavigation()
            }
        }

        // Clicks on a work and on a work's intro go to handler kinds 2 and 3.
        lanrotiaViewModel.onClickWork = MainActionHandler(this, 2)
        lanrotiaViewModel.onClickWorkIntro = MainActionHandler(this, 3)

        homeViewModel.let { viewModel ->
            val showProgress = {
                homeViewModel.searchVM.showProgressDialog = true
            }
            // The progress flag is raised before singleAction runs, so the dialog is already shown
            // while the scanned code is handled.
            viewModel.searchVM.onBarcodeScanSuccess = {
                showProgress()
                viewModel.searchVM.singleAction(it)
            }
            // init runs in the view model's own scope, so a configuration change of the activity
            // does not cancel it.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.init()
            }
            // The search box's focus shows or hides the search history on the tabs (kind 4).
            lifecycleScope.launch { snapshotFlow { viewModel.searchFocused.value }.collect(MainActionHandler(this@MainActivity, 4)::invoke) }
        }
        // While the keyboard is shown, rotation is blocked, the search button animation is hidden
        // and the input bar gets 100dp of bottom padding. When it hides, padding is cleared and
        // the search camera state is reset.
        addKeyboardVisibilityChanges { show ->
            screenLockHelper.allowScreenRotation = !show
            homeViewModel.searchButtonAnimationVisible = !show
            val paddingValues = if (show) PaddingValues(bottom = 100.dp) else PaddingValues()
            homeViewModel.inputBarPadding = paddingValues
            if (!show) {
                homeViewModel.searchVM.singleResetCameraState()
            }
        }

        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // For example, a press at 0s shows the toast, and a press at 2s exits. A press
                    // at 4s finds the flag already cleared and only shows the toast again.
                    if (exitNow) {
                        // The task is moved to the back before the process is killed with status
                        // -1.
                        moveTaskToBack(true)
                        exitProcess(status = -1)
                    } else {
                        exitNow = true
                        UiUtils.showToast(this@MainActivity, 0, UiUtils.string("click_once_more_exit"))
                        lifecycleScope.launch {
                            delay(3000) // 3秒延迟
                            exitNow = false
                        }
                    }
                }
            }
        )

        // Reading cardTitle also forces the lazy articleViewModel to be created here.
        println("article " + articleViewModel.cardTitle)
        // If the bundled OpenCV library fails to load, the activity binds to the engine service by
        // package. If bindService returns false, it unbinds and asks ServiceHelper to install the
        // service instead.
        if (!OpenCVLoader.initDebug()) {
            println("Internal OpenCV library not found. Using OpenCV Manager for initialization")
            val connection = ServiceHelper(App.instance, OpenCvSetup.loaderCallback)
            val intent = Intent("org.opencv.engine.BIND")
            intent.setPackage("org.opencv.engine")
            if (!App.instance.bindService(intent, connection.serviceConnection, Context.BIND_AUTO_CREATE)) {
                App.instance.unbindService(connection.serviceConnection)
                ServiceHelper.installService(
                    App.instance,
                    OpenCvSetup.loaderCallback
                )
            }
        } else {
            // When the bundled library loads, the loader callback is called directly with status 0
            // and no service is involved.
            OpenCvSetup.loaderCallback.onManagerConnected(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Orientation listening is enabled from resume until stop, so it stays on while the
        // activity is only paused.
        screenLockHelper.enable()
    }

    override fun onStop() {
        super.onStop()
        screenLockHelper.disable()
    }


    override fun onDestroy() {
        super.onDestroy()


        // After destruction every child of the content view's parent is removed, which detaches
        // the Compose content from the window.
        val rootGroup: ViewGroup = window.decorView.findViewById<View>(android.R.id.content)!!.parent as ViewGroup
        rootGroup.removeAllViews()
    }

    /**
     * Starts at construction time, so a tab switch within 500ms of the activity being created is
     * dropped too.
     */
    var lastNavigationTime = System.currentTimeMillis()
    fun navigateToTab(navController: NavController, tabBarItem: TabItem2, index: Int) {
        // Selecting the tab that is already shown does nothing and leaves lastSelectedPage
        // unchanged.
        if (mainViewModel.lastSelectedPage.intValue == index) {
            return
        }
        // Debounce: for example, with the last switch at 700ms, a tap at 1000ms (300ms later) is
        // ignored, and one at 1300ms goes through.
        if (System.currentTimeMillis() - lastNavigationTime < 500) {
            return
        }
        lastNavigationTime = System.currentTimeMillis()
        // The tab title is the route. Popping up to the start route with saveState and navigating
        // with restoreState keeps one saved back stack per tab, and launchSingleTop avoids a
        // duplicate copy of the target.
        navController.navigate(tabBarItem.title.toString()) {
            navController.graph.startDestinationRoute?.let {
                popUpTo(it) {
                    saveState = true
                }
            }
            launchSingleTop = true
            restoreState = true
        }
        // The index is recorded only after navigate, and it is what TabBarNavigation uses as the
        // start route on the next composition.
        mainViewModel.lastSelectedPage.intValue = index
    }

    /**
     * These titles are looked up while the activity is constructed. The scale and padding values
     * are per-icon sizing passed through TabItem2.
     */
    val homeTab = TabItem2(
        title = UiUtils.string("title_home"),
        selectedIcon = R.drawable.magnifyingglass_bold,
        unselectedIcon = R.drawable.magnifyingglass,
        topPadding = 4f,
        bottomPadding = 4f
    )
    val lanrotiaTab = TabItem2(
        title = UiUtils.string("title_lanrotia"),
        selectedIcon = R.drawable.album_fill,
        unselectedIcon = R.drawable.album,
        scale = 29.5f,
        topPadding = 0f,
        bottomPadding = 0f,
    )
    val jiziTab = TabItem2(
        title = UiUtils.string("title_jizi"),
        selectedIcon = R.drawable.jizi_fill,
        unselectedIcon = R.drawable.jizi_normal,
        topPadding = 1.6f,
        bottomPadding = 3f,
        vPadding = 0f,
    )
    val articleTab = TabItem2(
        title = UiUtils.string("title_article"),
        selectedIcon = R.drawable.article_fill,
        unselectedIcon = R.drawable.article,
        scale = 28.5f,
    )
    val dashboardTab = TabItem2(
        title = UiUtils.string("title_dashboard"),
        selectedIcon = R.drawable.person_fill,
        unselectedIcon = R.drawable.person,
        scale = 28.5f,
        topPadding = 3f,
        bottomPadding = 3f,
    )

    @Composable
    private fun TabBarNavigation() {
        val navController = rememberNavController()
        // The list index is the tab index used by lastSelectedPage, navigateToTab and TabContent:
        // 0 home, 1 lanrotia, 2 jizi, 3 article, 4 dashboard.
        val tabBarItems = listOf(
            // 控制顺序
            homeTab,
            lanrotiaTab,
            jiziTab,
            articleTab,
            dashboardTab
            // 避免重名，就算id不同，作为路由也冲突了
        )
        // The start route comes from lastSelectedPage, so a recreated activity reopens on the last
        // selected tab, not always on home.
        Scaffold(bottomBar = { TabView(tabBarItems, navController) }) { innerPadding ->
            NavHost(
                navController,
                startDestination = tabBarItems[mainViewModel.lastSelectedPage.intValue].title,
                modifier = Modifier.padding(innerPadding)
            ) {
                composable(tabBarItems[0].title) {
                    HomeTabView(
                        viewModel = homeViewModel,
                        searchButtonAnimationVisible = homeViewModel.searchButtonAnimationVisible,
                        inputBarPadding = homeViewModel.inputBarPadding,
                    )
                }
                composable(tabBarItems[1].title) {
                    // Back from the lanrotia, jizi and article pages goes to the home tab through
                    // navigateToTab, so the same debounce and index update apply. The dashboard
                    // page gets no back action.
                    LanrotiaTabView(viewModel = lanrotiaViewModel, backAction = {
                        navigateToTab(navController, tabBarItems[0], 0)
                    })
                }
                composable(tabBarItems[2].title) {
                    JiziTabView(viewModel = jiziPageViewModel, backAction = {
                        navigateToTab(navController, tabBarItems[0], 0)
                    })
                }
                composable(tabBarItems[3].title) {
                    ArticleTabView(viewModel = articleViewModel, backAction = {
                        navigateToTab(navController, tabBarItems[0], 0)
                    })
                }
                composable(tabBarItems[4].title) {
                    DashboardTabView(viewModel = dashboardViewModel)
                }
            }
        }
    }

    /**
     * Each stored history entry is uploaded as a path and deleted locally only if the upload did
     * not throw. A failed entry, including one whose path is null and fails the !! check, is
     * logged and kept, and the loop moves on. The outer catch covers a failure to read the
     * history.
     */
    private suspend fun deleteSearchHistory() {
        try {
            val formatter = PathFormatter()
            SearchHistoryRepository.getAllHistory().forEach {
                val path = historyPath(it, formatter)
                try {
                    ApiProvider.getUserApi().submitPoemSearchHistory(path!!)
                    SearchHistoryRepository.deleteHistory(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lazy because it needs the constructed activity; it is first created by the keyboard callback
     * or by onResume.
     */
    private val screenLockHelper: ScreenOrientationListener by lazy {
        ScreenOrientationListener(this)
    }

    /**
     * Gives Java callers a method named homeViewModel() for the private view model.
     */
    @JvmName("homeViewModel")
    fun getHomeViewModel() = homeViewModel

    /** The page of the tab at [index], as the NavHost shows it at that tab's route. */
    @Composable
    fun TabContent(index: Int) = when (index) {
        0 -> HomeTabView(homeViewModel, homeViewModel.searchButtonAnimationVisible, homeViewModel.inputBarPadding)
        1 -> lanrotiaPage(lanrotiaViewModel)
        2 -> JiziPage(jiziPageViewModel)
        3 -> articlePage(articleViewModel)
        else -> DashboardPage(dashboardViewModel)
    }

    // The start-up sync's dialogs (LoginSyncTask), on the main thread.
    fun logout() = LogoutCoroutine(this)()

    fun showDeviceChangedDialog() = DuplicateLoginCoroutine(this)()

    fun noticeUserVipExpired() = VipExpiredCoroutine(this)()

    fun showUpdateDialog(config: AzureConfig) = UpdateDialogCoroutine(config, this)()

    fun showInfoDialog(config: AzureConfig) = MessageDialogCoroutine(config, this)()

    companion object {
        // Static entry point that lets code outside the class run the private deleteSearchHistory
        // on a given activity.
        @JvmStatic
        suspend fun deleteSearchHistory(activity: MainActivity) = activity.deleteSearchHistory()
    }
}

package app.dashboard

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.lifecycleScope
import app.account.AppSettings
import app.calligraphy.CacheUtil
import app.calligraphy.ResourceExtractor
import app.calligraphy.UiHelper
import app.account.HistoryLogStore
import app.account.LanrotiaTextKt
import app.account.WorkRepository
import app.account.SettingKey
import app.navigation.NavActions
import app.lanrotia.compose.NavigationAction
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity
import app.ui2.DialogAction
import app.ui2.DialogState
import backend.BackendServer
import com.galterel.shufa.LaunchApp
import com.galterel.shufa.MainActivity
import com.galterel.shufa.SplashActivity
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.model.ChineseVersion
import com.galterel.shufa.ui.dashboard.FeedbackActivity
import com.galterel.shufa.ui.dashboard.HtmlActivity
import com.galterel.shufa.ui.dashboard.PrivacyActivity
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.wangxz.shufa.R
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** The dashboard's screens, each started as its callers start it. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardTest {
    private val server = BackendServer()

    @Before
    fun setUp() {
        System.setProperty("shufa.backend", server.start())
    }

    @After
    fun tearDown() {
        server.stop()
        // The language is a process-wide setting: the next test class starts in simplified script.
        AppSettings.putString2(SettingKey.Language.key, ChineseVersion.Simplified.toString())
        AppSettings.save()
        // The save writes Compose state: taken before the looper is reset, or no later test recomposes
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun switchingToTraditionalChangesTheScreens() {
        AppSettings.putString2(SettingKey.Language.key, ChineseVersion.Simplified.toString())
        val language = start { DialogAction(it, 4)(it) }
        assertTrue(texts(language).contains("界面语言"))
        tap(language, "繁體中文")
        tap(language, "确定")
        // The locale broadcast closes the settings screen; what opens next is in traditional script.
        assertTrue(language.isFinishing)
        assertEquals(ChineseVersion.Traditional, AppSettings.getChineseVersion())
        val settings = start { NavActions.OPEN_SETTINGS.startActivity(it) }
        assertTrue(texts(settings).containsAll(listOf("設置", "單字旋轉", "繁體中文")))
        assertFalse(texts(settings).contains("单字旋转"))
    }

    @Test
    fun aWorkSwitchedOffForJiziIsSavedAsItsSetting() {
        unpackWorks()
        val settings = start { NavigationAction(it, 4)() } as LanrotiaSettingsActivity
        val work = settings.viewModel.repository.value.values.first().first()
        work.collectEnabled = true
        assertTrue(work.canViewJizi())
        tap(settings, "集字")
        assertFalse(AppSettings.getBoolean2(jiziKey(work), true))
        assertFalse(work.vip || work.canViewJizi())
        work.collectEnabled = true
    }

    /** The bar's overflow menu: its one entry switches every work on for search and jizi, and closes it. */
    @Test
    fun perWorkSettingsMenuSwitchesEveryWorkOn() {
        unpackWorks()
        val settings = start { NavigationAction(it, 4)() } as LanrotiaSettingsActivity
        val work = settings.viewModel.repository.value.values.first().first()
        tap(settings, "集字")
        assertFalse(AppSettings.getBoolean2(jiziKey(work), true))
        ShadowChoreographer.setPaused(true)
        try {
            // the overflow icon: the rightmost clickable above the first work's row
            val firstRow = nodes(settings).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "集字" } == true }
            clickables(settings).filter { it.boundsInRoot.bottom <= firstRow.boundsInRoot.top }.maxBy { it.boundsInRoot.left }
                .config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            tap(settings, "恢复默认")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertTrue(AppSettings.getBoolean2(jiziKey(work), false))
            assertFalse(texts(settings).contains("恢复默认"))
        } finally {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            ShadowChoreographer.setPaused(false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun aWorkSwitchedOffForSearchLeavesTheHomeSearchOnceItsScreenCloses() {
        unpackWorks()
        val screen = Robolectric.buildActivity(LanrotiaSettingsActivity::class.java).setup()
        val work = screen.get().viewModel.repository.value.values.first().first()
        tap(screen.get(), "搜索")
        screen.pause().stop().destroy()
        val home = HomeViewModel()
        home.searchText.value = "之"
        home.search(screen.get())
        await(screen.get()) { home.resultsHolder.value != null }
        val found = home.resultsHolder.value!!.values.flatten().map { it.workId }
        AppSettings.putBoolean2(searchKey(work), true)
        WorkRepository.initSingleIds()
        assertTrue(found.isNotEmpty() && work.id !in found)
    }

    @Test
    fun homeSearchesAreListedByTheFocusedBoxReopenedAndCleared() {
        AppSettings.agreePrivacyTerms = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, LaunchApp.awaitStarted(splash)).setup().get()
        val model = main.getHomeViewModel()
        fun box() = nodes(main).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        for (text in listOf("之", "永")) {
            box().config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            tap(main, UiHelper.toLocalVariant("search"))
            await(main) { model.resultsHolder.value?.keys == setOf(text[0]) }
        }
        box().config[SemanticsActions.SetText].action!!(AnnotatedString(""))
        // The empty box, focused, lists the past searches; a tap on one searches it again.
        box().config[SemanticsActions.RequestFocus].action!!()
        await(main) { texts(main).containsAll(listOf("之", "永")) }
        tap(main, "之")
        assertEquals("之", model.searchText.value)
        await(main) { "之(7)" in texts(main) && !model.snackbarState.visible.value }
        // The bar's last control clears the page's history, after asking.
        box().config[SemanticsActions.RequestFocus].action!!()
        await(main) { "永" in texts(main) }
        val all = nodes(main)
        val item = all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "永" } == true }
        all.drop(item).first { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }
            .config[SemanticsActions.OnClick].action!!()
        assertEquals("确定清空记录？", model.snackbarState.message)
        confirm(model.snackbarState)
        await(main) { "永" !in texts(main) && !model.snackbarState.visible.value }
        assertTrue(HistoryLogStore.pageLogsState(HistorySource.Dict).value.isEmpty())
    }

    @Test
    fun aPageCollectedOnItsWorkIsListedOpenedAndRemoved() {
        unpackWorks()
        val image = WorkRepository.getImagesByWorkId(WorkRepository.allWorks.first().id).first()
        val collection = start { NavActions.OPEN_COLLECTION.startActivity(it) }
        val title = LanrotiaTextKt.workOfImage(image).baseChineseName()
        await(collection) { "你还没有收藏" in texts(collection) }
        // The work screen's collect button (its image stays where it is: the store's call only).
        val work = Robolectric.buildActivity(WorkActivity::class.java).get()
        work.lifecycleScope.launch { work.toggleCollect(image) }
        await(collection) { title in texts(collection) }
        // The page's card (its picture, beside its title) opens its work.
        nodes(collection).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }
            .parent!!.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        assertEquals(WorkActivity::class.java.name, shadowOf(collection).nextStartedActivity.component!!.className)
        work.lifecycleScope.launch { work.toggleCollect(image) }
        await(collection) { "你还没有收藏" in texts(collection) }
    }

    @Test
    fun feedbackReachesTheServerAndAnEmptyOneDoesNot() {
        val feedback = start { NavActions.OPEN_FEEDBACK.startActivity(it) }
        send(feedback)
        val dialog = (feedback as FeedbackActivity).viewModel.dialogHost
        assertEquals("请输入反馈内容", dialog.message)
        confirm(dialog)
        nodes(feedback).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("字帖很清楚"))
        send(feedback)
        assertEquals("无需回复", dialog.OK)
        confirm(dialog)
        await(feedback) { "反馈已收到，感谢您的支持" in texts(feedback) }
        assertEquals(1, server.feedback.size)
        assertTrue(server.feedback.single().contains("字帖很清楚"))
    }

    @Test
    fun recommendationsLoadWithoutTheExcludedApp() {
        val recommend = start { NavActions.OPEN_RECOMMEND.startActivity(it) }
        await(recommend) { "诗词" in texts(recommend) }
        assertTrue(texts(recommend).contains("书法字典"))
        assertFalse(texts(recommend).contains("示例"))
    }

    @Test
    fun privacyTextThirdPartyListAndWithdrawal() {
        val agreed = AppSettings.agreePrivacyTerms
        AppSettings.agreePrivacyTerms = true
        val privacy = start { ActionHandler(it, mutableStateOf(true), 0)() }
        assertTrue(texts(privacy).any { "收集的信息" in it })
        tap(privacy, "第三方SDK列表")
        val sdkList = next(privacy)
        assertTrue(texts(sdkList).any { "支付宝SDK" in it })
        tap(privacy, "撤回隐私授权")
        confirm((privacy as PrivacyActivity).dataStore)
        assertFalse(AppSettings.agreePrivacyTerms)
        assertTrue(privacy.isFinishing)
        AppSettings.agreePrivacyTerms = agreed
    }

    @Test
    fun aboutMenuOpensThePolicies() {
        val about = start { NavActions.OPEN_ABOUT.startActivity(it) }
        // The menu is a popup that follows its anchor every frame: frames only as the clock moves.
        ShadowChoreographer.setPaused(true)
        try {
            clickables(about).maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            tap(about, UiHelper.toLocalVariant("privacy"))
            assertEquals(PrivacyActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
        } finally {
            // The menu has closed: its frames run out before frames run unpaused again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            ShadowChoreographer.setPaused(false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** 碑帖设置's 清理缓存 asks first (ClickActionLambda kind 10); 清理 empties the caches. */
    @Test
    fun clearingTheCacheAsksThenEmptiesIt() {
        val cached = File(CacheUtil.getCacheDirs().value.first(), "page.jpg").apply { writeBytes(ByteArray(4096)) }
        val settings = start { DialogAction(it, 6)(it) }
        tap(settings, UiHelper.toLocalVariant("clear_cache"))
        assertTrue(texts(settings).contains("是否清理所有图片缓存，包括碑帖图片？"))
        tap(settings, "清理")
        await(settings) { !cached.exists() }
    }

    @Test
    fun theLoginScreensAgreementLinkOpensTheUserTerms() {
        val login = start { NavigationAction(it, 5)() }
        tap(login, "同意《用户隐私协议》")
        assertEquals(HtmlActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(UiHelper.toLocalVariant("user_terms"), HtmlActivity.pendingTitle)
        // the page keeps its terms when it is recreated (a rotation, say)
        val page = Robolectric.buildActivity(HtmlActivity::class.java).setup().recreate().get()
        assertTrue(UiHelper.toLocalVariant("user_terms") in texts(page))
    }

    /** The works' database, unpacked as the splash screen does it. */
    private fun unpackWorks() {
        val zip = File(ResourceExtractor.filesDir, "resource.7z")
        ResourceExtractor.decryptCopy(zip, RuntimeEnvironment.getApplication().resources.openRawResource(R.raw.resource_enc))
        assertTrue(ResourceExtractor.extractArchive(ResourceExtractor.dataDir, zip) { })
    }

    /** The dialog's confirm button (the dialog's buttons carry no click semantics). */
    private fun confirm(dialog: DialogState) {
        assertTrue(dialog.visible.value)
        dialog._okClick(dialog)
        ShadowLooper.idleMainLooper()
    }

    /** Runs [starter] from a plain screen and builds the activity it starts. */
    private fun start(starter: (Context) -> Unit): Activity {
        val launcher = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        starter(launcher)
        return next(launcher)
    }

    private fun next(from: Activity): Activity {
        val intent: Intent = shadowOf(from).nextStartedActivity
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun send(activity: Activity) {
        nodes(activity).last { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
            .config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }

    private fun await(activity: Activity, done: () -> Boolean) {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out: ${texts(activity)}")
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach { walk(it) }
        }
        fun walk(view: View) {
            // Laid out as drawing would lay it out: lazy lists compose their items then.
            if (view is RootForTest) walk(view.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        // Dialogs have windows of their own: every window of this activity is walked.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        fun owner(context: Context): Context = if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context
        walk(activity.window.decorView)
        views.filterIsInstance<View>().filter { owner(it.context) === activity }.forEach { walk(it) }
        return out
    }

    private fun texts(activity: Activity) =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun clickables(activity: Activity) = nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** Taps the clickable node that holds [text]. */
    private fun tap(activity: Activity, text: String) {
        var node: SemanticsNode? = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }
}

package com.galterel.shufa.ui.lanrotia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import app.lanrotia.compose.WorkSaveListener
import app.lanrotia.compose.getBorderPosition
import coil.decode.DataSource
import coil.request.ImageRequest
import coil.request.SuccessResult
import common.BorderPosition
import kotlinx.coroutines.MainScope
import app.account.AppSettings
import app.account.WorkRepository
import app.account.SettingKey
import app.account.LoginType
import app.account.UserSession
import app.calligraphy.ApiProvider
import kotlinx.coroutines.runBlocking
import com.galterel.shufa.model.ChineseVersion
import app.calligraphy.ResourceExtractor
import app.files.ImageFiles
import app.lanrotia.compose.lanrotiaPage
import app.lanrotia.compose.LanrotiaDropdownItems
import androidx.compose.foundation.layout.Column
import backend.BackendServer
import app.calligraphy.HostRedirect
import coil.Coil
import coil.ImageLoader
import okhttp3.OkHttpClient
import com.galterel.shufa.App
import com.galterel.shufa.LaunchApp
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import com.wangxz.shufa.R
import java.io.File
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import android.os.Looper
import lanrotia.LanrotiaOrderType

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorksTest {
    private val server = BackendServer()

    /** The works tab as MainActivity composes it, its work openers as MainActionHandler's kinds 2 and 3. */
    class TabHost : ComponentActivity() {
        val model: LanrotiaViewModel by viewModels()
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            model.onClickWork = { startActivity(Intent(this, WorkActivity::class.java).putExtra("workId", (it as LanrotiaWork).id)) }
            model.onClickWorkIntro = { startActivity(Intent(this, WorkIntroActivity::class.java).putExtra(LanrotiaWork::class.simpleName, (it as LanrotiaWork).id)) }
            // The sort menu's items (LanrotiaDropdownItems) in place above the tab: its popup window
            // doesn't open in a JVM where SingleTest ran before.
            setContent { Column { Column { LanrotiaDropdownItems(model.settings, model.isSortMenuExpanded, model)(this) }; lanrotiaPage(model) } }
        }
    }

    @Before
    fun setUp() {
        App.instance = ApplicationProvider.getApplicationContext()
        // The sample data, unpacked as SplashLoadCoroutine does.
        if (!File(ResourceExtractor.dataDir, "manifest.json").exists()) {
            val zip = File(ResourceExtractor.filesDir, "resource.7z")
            ResourceExtractor.decryptCopy(zip, App.instance.resources.openRawResource(R.raw.resource_enc))
            assertTrue(ResourceExtractor.extractArchive(ResourceExtractor.dataDir, zip) { })
        }
        System.setProperty("shufa.backend", server.start())
        // Covers load from the stand-in through coil's shared loader, made for this test's application
        Coil.setImageLoader(ImageLoader.Builder(App.instance).okHttpClient { OkHttpClient.Builder().addInterceptor(HostRedirect).build() }.build())
        // The screens' texts are asserted in simplified script, whatever an earlier test class left.
        AppSettings.putString2(SettingKey.Language.key, ChineseVersion.Simplified.toString())
        AppSettings.save()
        // Frames come only as the clock moves (idle()): a page's spinner animates for as long as it shows.
        ShadowChoreographer.setPaused(true)
        // Robolectric empties the main looper between tests: a dispatch that Compose's main-thread
        // dispatcher had posted then is lost, and it waits on it for good. Post it again.
        val ui = AndroidUiDispatcher.CurrentThread[ContinuationInterceptor] as AndroidUiDispatcher
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(ui, false)
        }
        ui.dispatch(EmptyCoroutineContext, Runnable {})
    }

    @After
    fun tearDown() {
        server.stop()
        // logged out again, as the user screen's log out leaves it
        AppSettings.putBoolean2("userItem_login", false)
        AppSettings.putBoolean2(LoginType.IsVip.key, false)
        AppSettings.putString2("userItem_id", "")
        UserSession.refreshAccountState()
        AppSettings.putString2("lanrotiaOrderType", "Default")
        AppSettings.putString2("lastAllSingleOrderType", "Default")
    }

    @Test
    fun worksTabSortsKeepsTheOrderAndOpensAWork() {
        AppSettings.putString2("lanrotiaOrderType", "Default")
        AppSettings.putString2("lastAllSingleOrderType", "Default")
        val tab = Robolectric.buildActivity(TabHost::class.java).setup().get()
        assertTrue(texts().contains("精品(2)"))
        tap("书体")
        assertEquals(WorkRepository.getOrderedMap(LanrotiaOrderType.Font, true), tab.model.worksByCharacter.value)
        assertEquals("Font", AppSettings.getString2("lanrotiaOrderType", null))
        assertEquals(LanrotiaOrderType.Font, LanrotiaViewModel().settings.value)
        tap("九成宫醴泉铭") // in 楷书, the first group by script
        assertEquals(WorkRepository.allWorks.first { it.name == "九成宫醴泉铭" }.id, shadowOf(tab).nextStartedActivity.getIntExtra("workId", 0))
    }

    /** The title bar's search icon opens the bar with its field focused; 搜索 lists the match; its close icon closes it. */
    @Test
    fun worksSearchBarOpensSearchesAndCloses() {
        val window = listOf(Robolectric.buildActivity(TabHost::class.java).setup().get().window.decorView)
        tapNode(icons(window).minBy { it.boundsInWindow.top }) // the search icon, topmost: the title bar's
        val field = nodes(window).single { SemanticsActions.SetText in it.config }
        assertEquals(true, field.config.getOrNull(SemanticsProperties.Focused))
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("兰亭"))
        tap("搜索")
        await { "匹配碑帖(1)" in texts() }
        assertTrue(texts().contains("兰亭序"))
        // A page whose text ends in the keyword shows that text up to its end.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("九年"))
        tap("搜索")
        await { "永和九年" in texts() }
        // the bar's close icon, before its field
        tapNode(icons(window).first { it.boundsInWindow.center.y in field.boundsInWindow.top..field.boundsInWindow.bottom })
        assertTrue(nodes(window).none { SemanticsActions.SetText in it.config })
    }

    @Test
    fun introShowsTheWorkAndOpensIt() {
        val intent = Intent(App.instance, WorkIntroActivity::class.java).putExtra(LanrotiaWork::class.simpleName, 1)
        val intro = Robolectric.buildActivity(WorkIntroActivity::class.java, intent).setup().get()
        assertTrue(texts().contains("王羲之书兰亭序"))
        assertTrue(LaunchApp.click(intro, "查看"))
        val next = shadowOf(intro).nextStartedActivity
        assertEquals(WorkActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("workId", 0))
    }

    @Test
    fun workPagesLoadTheLastPageIsKeptAndAVipPageIsNotSaved() {
        val open = { id: Int -> Robolectric.buildActivity(WorkActivity::class.java, Intent(App.instance, WorkActivity::class.java).putExtra("workId", id)).setup() }
        var controller = open(1)
        val work = controller.get()
        val page = work.viewModel.page(work.binding.viewPager.currentItem)
        await { ImageFiles.localFile(page.image, work.imageStorage).exists() }
        val other = 1 - work.binding.viewPager.currentItem
        work.binding.viewPager.setCurrentItem(other, false) // as a thumbnail's click
        idle()
        controller.pause().stop().destroy()
        controller = open(1)
        assertEquals(other, controller.get().binding.viewPager.currentItem)
        controller.pause().stop().destroy()
        controller = open(3)
        val vipWork = controller.get()
        idle()
        assertTrue(texts().toString(), LaunchApp.click(vipWork, "保存"))
        idle()
        assertEquals("碑帖图片下载为VIP功能，是否开通VIP继续？", vipWork.viewModel.dialogState.message)
        controller.pause().stop().destroy()
        // As a VIP user, a page of a work that isn't VIP's: the storage prompt first, then the gallery
        val user = runBlocking { ApiProvider.loginWithResponse("""{"number":"8613800000007"}""", "Phone") }
        server.grantVip(user.id!!, "2099-01-01")
        UserSession.saveUser(runBlocking { ApiProvider.syncCurrentUser(user.id!!) })
        AppSettings.permissionRequested = false
        controller = open(1)
        val saving = controller.get()
        await { ImageFiles.localFile(saving.viewModel.page(saving.binding.viewPager.currentItem).image, saving.imageStorage).exists() }
        assertTrue(LaunchApp.click(saving, "保存"))
        val dialog = saving.viewModel.dialogState
        assertEquals("权限申请", dialog.title)
        dialog._okClick(dialog) // 申请
        await { dialog.message!!.startsWith("图片已保存到相册") }
        controller.pause().stop().destroy()
    }

    /** Grouped by page; the bar's quick jump lists the groups with their counts and brings one to the top; a cell's preview; back. */
    @Test
    fun allSinglesAreGroupedByPageJumpToAGroupAndClose() {
        val intent = Intent(App.instance, AllSingleActivity::class.java).putExtra(LanrotiaWork::class.java.simpleName, 1)
        val controller = Robolectric.buildActivity(AllSingleActivity::class.java, intent).create()
        val screen = controller.get()
        await { screen.viewModel.groups.value.isNotEmpty() }
        // 兰亭序's 11 singles on its two pages, in the order last picked (by page)
        assertEquals(mapOf("第一页" to 6, "第二页" to 5), screen.viewModel.groups.value.mapValues { it.value.size })
        val page = screen.viewModel.groups.value.getValue("第一页")
        controller.start().postCreate(null).resume().visible()
        val window = listOf(screen.window.decorView)
        val barIcons = { icons(window).filter { it.boundsInWindow.bottom < 60 }.sortedBy { it.boundsInWindow.left } } // back, jump
        val top = { header: String -> nodes(window).single { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == header } == true }.boundsInWindow.top }
        tapNode(barIcons().last())
        assertTrue(texts().containsAll(listOf("兰亭序", "第一页(6)", "第二页(5)")))
        tap("第二页(5)")
        await { roots().size == 1 } // the menu closed
        // By radical, more groups than the screen holds: a group further down comes to the list's top
        tap("页码排序")
        tap("部首排序")
        await { roots().size == 1 }
        val groups = screen.viewModel.groups.value.entries.toList()
        val listTop = top("${groups[0].key}(${groups[0].value.size})")
        val target = "${groups[5].key}(${groups[5].value.size})"
        tapNode(barIcons().last())
        tap(target)
        await { roots().size == 1 }
        assertEquals(listTop, top(target))
        // a single of a group (its cell's click) opens the preview pager over the list, among that group's 6
        screen.viewModel.showSingle(page[1], page)
        await { texts().any { it.endsWith("/6") } }
        tapNode(barIcons().first())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aWorkWithABorderShowsItsCroppedCoverAfterItsLoad() {
        val work = WorkRepository.allWorks.first { it.getBorderPosition() == BorderPosition.TopRight }
        Robolectric.buildActivity(TabHost::class.java).setup()
        // The tab's box gives the size in the copy's name: <folder>_TopRight_<w>x<h>.png
        val prefix = File(App.instance.cacheDir, "bordered/${work.folder}_TopRight_").path
        var shown: String? = null
        await { shown = Coil.imageLoader(App.instance).memoryCache!!.keys.firstOrNull { it.key.startsWith(prefix) }?.key; shown != null }
        val copy = File(shown!!.substringBefore(".png") + ".png")
        val (w, h) = copy.name.substringAfterLast('_').removeSuffix(".png").split('x').map { it.toInt() }
        // The 600x900 cover cut to the box's shape: at most five times its width, from the top right
        val bitmap = BitmapFactory.decodeFile(copy.path)
        assertEquals(minOf(5 * w, 600), bitmap.width)
        assertEquals(h * bitmap.width / w, bitmap.height)
    }

    @Test
    fun aCoverIsCutOnTheSideOfItsBorderPosition() {
        // A wide cover of three bands, red, green and blue, cut to a square box
        val cover = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)
        Canvas(cover).apply { listOf(Color.RED, Color.GREEN, Color.BLUE).forEachIndexed { i, c -> drawRect(i * 100f, 0f, i * 100f + 100, 100f, Paint().apply { color = c }) } }
        val result = SuccessResult(BitmapDrawable(App.instance.resources, cover), ImageRequest.Builder(App.instance).data(cover).build(), DataSource.MEMORY)
        val sides = mapOf(BorderPosition.TopLeft to Color.RED, BorderPosition.Top to Color.GREEN, BorderPosition.TopRight to Color.BLUE)
        for ((position, color) in sides) {
            val work = WorkRepository.allWorks.first { it.getBorderPosition() == position }
            val state = mutableStateOf<Any>(work.coverUrl)
            WorkSaveListener(work, 100, 100, MainScope(), state).onSuccess(result)
            await { state.value is File }
            val copy = BitmapFactory.decodeFile((state.value as File).path)
            assertEquals(position.name, listOf(100, 100, color), listOf(copy.width, copy.height, copy.getPixel(50, 50)))
        }
    }

    private fun await(done: () -> Boolean) {
        repeat(400) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    private fun texts(activity: Activity? = null) = roots().flatMap { LaunchApp.texts(it) }

    /** Runs the main looper with its clock moving on, so animations end. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** Every window's root, the popups of dropdown menus too. */
    private fun roots(): List<View> {
        idle()
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun nodes(views: List<View> = roots()): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach { walk(it) }
        }
        fun walk(view: View) {
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        idle()
        views.forEach { walk(it) }
        return out
    }

    /** The clickable nodes that hold no text (icons), in the order they are drawn. */
    private fun icons(window: List<View>) = nodes(window).filter { n ->
        fun hasText(m: SemanticsNode): Boolean = SemanticsProperties.Text in m.config || m.children.any { hasText(it) }
        SemanticsActions.OnClick in n.config && !hasText(n)
    }

    private fun tapNode(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** Taps the clickable node that holds [text], in any window. */
    private fun tap(text: String) {
        var node: SemanticsNode? = nodes().lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?: error("no $text in ${texts()}")
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }
}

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
import app.account.AppSettings
import app.account.WorkRepository
import app.calligraphy.ResourceExtractor
import app.files.ImageFiles
import app.lanrotia.compose.lanrotiaPage
import backend.BackendServer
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
            setContent { lanrotiaPage(model) }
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
        // Frames come as the clock moves on (idle()), so a menu's animation ends.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun worksTabSortsKeepsTheOrderAndSearchesByCharacter() {
        AppSettings.putString2("lanrotiaOrderType", "Default")
        val tab = Robolectric.buildActivity(TabHost::class.java).setup().get()
        assertTrue(texts().contains("精品(2)"))
        tab.model.isSearching.value = true // the sort icon
        tap("书体")
        assertEquals("Font", AppSettings.getString2("lanrotiaOrderType", null))
        assertEquals(LanrotiaOrderType.Font, LanrotiaViewModel().settings.value)
        tab.model.isSearchVisible.value = true // the search icon
        val field = { nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config }
        field()[SemanticsActions.RequestFocus].action!!()
        field()[SemanticsActions.SetText].action!!(AnnotatedString("宝"))
        idle()
        field()[SemanticsActions.OnImeAction].action!!()
        await { tab.model.isSelectionMode.value }
        assertTrue(texts().contains("多宝塔碑"))
        assertFalse(texts().contains("兰亭序"))
        tap("多宝塔碑")
        assertEquals(3, shadowOf(tab).nextStartedActivity.getIntExtra("workId", 0))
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
        val vipWork = open(3).get()
        idle()
        assertTrue(texts().toString(), LaunchApp.click(vipWork, "保存"))
        idle()
        assertEquals("碑帖图片下载为VIP功能，是否开通VIP继续？", vipWork.viewModel.dialogState.message)
    }

    @Test
    fun allSinglesAreGroupedByPageWithHalfShownToNonVip() {
        val intent = Intent(App.instance, AllSingleActivity::class.java).putExtra(LanrotiaWork::class.java.simpleName, 1)
        val screen = Robolectric.buildActivity(AllSingleActivity::class.java, intent).setup().get()
        await { texts().contains("永") }
        assertEquals(listOf("第一页", "第二页"), screen.viewModel.groups.value.keys.toList())
        // 兰亭序's singles 永和年之山人不大天日清 by page: the first half of each page, then the upgrade button
        val shown = texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("永", "年", "山", "和", "之")))
        assertFalse(shown.contains("清") || shown.contains("人"))
        assertEquals(2, shown.count { it == "点击开通VIP查看全部单字" })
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

    private fun nodes(): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach { walk(it) }
        }
        fun walk(view: View) {
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        roots().forEach { walk(it) }
        return out
    }

    /** Taps the clickable node that holds [text], in any window. */
    private fun tap(text: String) {
        var node: SemanticsNode? = nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }
}

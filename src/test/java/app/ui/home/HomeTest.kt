package app.ui.home

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.account.AppSettings
import app.account.CalligraphyStyle
import app.account.HistoryLogStore
import app.account.LanrotiaTextKt
import app.calligraphy.UiHelper
import app.calligraphy.ResourceExtractor
import app.lanrotia.compose.ScreenAction
import app.search.SearchOrder
import app.ui.compose.ClickActionLambda
import app.ui2.DictType
import com.galterel.shufa.App
import com.galterel.shufa.LaunchApp
import com.galterel.shufa.MainActivity
import com.galterel.shufa.SplashActivity
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity
import com.wangxz.shufa.R
import java.io.File
import java.time.Duration
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var vm: HomeViewModel

    @Before
    fun setUp() {
        App.instance = context
        // The sample data, unpacked as SplashLoadCoroutine does.
        if (!File(ResourceExtractor.dataDir, "manifest.json").exists()) {
            val zip = File(ResourceExtractor.filesDir, "resource.7z")
            ResourceExtractor.decryptCopy(zip, context.resources.openRawResource(R.raw.resource_enc))
            assertTrue(ResourceExtractor.extractArchive(ResourceExtractor.dataDir, zip) { })
        }
        vm = HomeViewModel()
    }

    /** The screens a test opened are closed after it, with their compositions. */
    private val opened = ArrayList<ActivityController<ComponentActivity>>()

    private fun activity() = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { opened.add(it) }.get()

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        SingleActivity.singles = null
    }

    private fun await(done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        fail("timed out")
    }

    /** The search box's submit with this text, waited for as the UI waits for the results. */
    private fun search(text: String) {
        vm.resultsHolder.value = null
        vm.searchText.value = text
        vm.search(context)
        await { vm.resultsHolder.value != null }
    }

    /** Regrouping runs off the main thread, as the menus launch it. */
    private fun regroup(block: suspend () -> Unit) {
        val job = vm.viewModelScope.launch(Dispatchers.IO) { block() }
        await { job.isCompleted }
    }

    private fun chars() = vm.resultsHolder.value!!.values.flatten().map { it.chars }.toSet()

    private fun works() = vm.resultsHolder.value!!.values.flatten().map { LanrotiaTextKt.workOfSingle(it).name }.toSet()

    /** MainActivity as the app starts it: the consent given, the splash's unpacking awaited. */
    private fun startMain(): ActivityController<MainActivity> {
        AppSettings.agreePrivacyTerms = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, LaunchApp.awaitStarted(splash)).setup()
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun roots(v: View): List<RootForTest> = listOfNotNull(v as? RootForTest) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    /** The home tab's search box: the node that takes text. */
    private fun searchBox(main: MainActivity) = roots(main.window.decorView)
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.first { SemanticsActions.SetText in it.config }

    /** Frames run until [done], as the clock moves. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun awaitFrames(main: MainActivity, done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // frames, as the clock moves
            roots(main.window.decorView).forEach { it.measureAndLayoutForTest() } // what drawing would do
            Thread.sleep(25)
        }
        fail(LaunchApp.texts(main.window.decorView).toString())
    }

    /** As MainActivity shows it: a character typed into the home tab's search box, then 搜索. */
    @Test
    fun homeTabListsTheSinglesOfATypedCharacter() {
        val main = startMain().get()
        searchBox(main).config[SemanticsActions.SetText].action!!(AnnotatedString("之"))
        assertTrue(LaunchApp.click(main, UiHelper.toLocalVariant("search")))
        // the seven singles of 之 under their header
        awaitFrames(main) { "之(7)" in LaunchApp.texts(main.window.decorView) }
    }

    /** The empty box's hint: the dictionary type, and the placeholder while the type menu is open. */
    @Test
    fun homeSearchBoxShowsItsHint() {
        val screen = startMain()
        val main = screen.get()
        fun hint() = nodes(searchBox(main)).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        awaitFrames(main) { "按字" in hint() }
        // The menu is a popup that follows its anchor every frame: frames only as the clock moves.
        ShadowChoreographer.setPaused(true)
        try {
            assertTrue(LaunchApp.click(main, "按字")) // the type control beside the box
            awaitFrames(main) { "请输入" in hint() && "按字" !in hint() }
        } finally {
            // The screen closes with its menu; the menu's frames run out before frames run unpaused.
            screen.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun searchesWithEachFilterOrdersAndOpensAResult() {
        search("之")
        // one 之 in each of the seven works, grouped under the character searched for
        assertEquals(listOf('之'), vm.resultsHolder.value!!.keys.toList())
        assertEquals(7, vm.resultsHolder.value!!.getValue('之').size)
        // a result opens the preview; its analyze button opens its analysis, its page (as the list
        // hands it on) the single view
        val group = vm.resultsHolder.value!!.getValue('之')
        vm.showSingle(group[2], group)
        val activity = activity()
        ScreenAction(vm.singles, PagerState(2, 0f) { group.size }, vm, activity, 5)()
        val analyze = shadowOf(activity).nextStartedActivity
        assertEquals(SingleAnalyzeActivity::class.java.name, analyze.component!!.className)
        assertEquals(group[2].id, analyze.getIntExtra("LanrotiaSingle", -1))
        activity.openSingleActivity(vm.selectedSingle, vm.singles)
        val single = shadowOf(activity).nextStartedActivity
        assertEquals(SingleActivity::class.java.name, single.component!!.className)
        assertEquals(2, single.getIntExtra("selectedIndex", -1))
        assertSame(group, SingleActivity.singles)
        // script: only the regular-script works
        vm.selectedFont.value = CalligraphyStyle.Kai
        regroup { vm.updateResults(vm.charResults, false) }
        assertEquals(setOf("多宝塔碑", "九成宫醴泉铭", "胆巴碑"), works())
        vm.selectedFont.value = null
        // the order menu's pick regroups by work and closes the menu
        val menu = mutableStateOf(true)
        ClickActionLambda(menu, vm, SearchOrder.Lanrotia, 11)()
        assertFalse(menu.value)
        await { vm.resultsHolder.value?.size == 7 }
        assertEquals(SearchOrder.Lanrotia, vm.searchOrder.value)
        vm.groupMode.value = SearchOrder.Default
        // radical, stroke and structure, with the box empty
        for ((type, item, expected) in listOf(
            Triple(FilterType.Radical, "氵", setOf("清")),
            Triple(FilterType.Stroke, "\u31DD", setOf("之")),
            Triple(FilterType.Structure, "上下", setOf("字")),
        )) {
            HomeViewModelAction(vm, 1)()
            vm.searchState.toggle(type, item)
            search("")
            assertEquals(type.toString(), expected, chars())
        }
        // 按部件: the singles that hold the component, grouped by character
        HomeViewModelAction(vm, 1)()
        vm.matchMode.value = DictType.Component
        search("口")
        assertEquals(listOf("和"), vm.resultsHolder.value!!.keys.map { it.toString() })
        assertEquals(setOf("兰亭序", "胆巴碑"), works())
        // each search is in the dictionary's history
        val logs = HistoryLogStore.pageLogsState(HistorySource.Dict).value.map { it.text }
        assertTrue(logs.toString(), logs.containsAll(listOf("之", "部首: 氵;", "结构: 上下;")))
    }

    @Test
    fun emptyBoxAndCharacterWithoutSingles() {
        vm.searchText.value = ""
        vm.search(context)
        assertEquals("搜索文本不能为空", vm.snackbarState.message)
        search("龘")
        assertTrue(vm.resultsHolder.value!!.isEmpty())
        assertEquals("没有找到结果", vm.snackbarState.message)
        assertTrue(vm.snackbarState.visible.value)
    }

    @Test
    fun todaysSingleIsAPickOfWangXizhi() {
        vm.init()
        val single = vm.selectedItem.value as LanrotiaSingle
        val work = vm.selectedWork.value as LanrotiaWork
        assertEquals("王羲之", work.author)
        assertEquals(single.workId, work.id)
        assertEquals(single.id, AppSettings.getString2("todaySingle", "")!!.split(',').last().toInt())
    }
}

package app.ui.home

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.account.AppSettings
import app.account.CalligraphyStyle
import app.account.HistoryLogStore
import app.account.LanrotiaTextKt
import app.calligraphy.ResourceExtractor
import app.lanrotia.compose.ScreenAction
import app.search.SearchOrder
import app.ui.compose.ClickActionLambda
import com.galterel.shufa.App
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.dashboard.RecommendActivity
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity
import com.galterel.shufa.ui.lanrotia.WorkIntroActivity
import com.wangxz.shufa.R
import java.io.File
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    @Test
    fun searchesWithEachFilterOrdersAndOpensAResult() {
        search("之")
        // one 之 in each of the seven works, grouped under the character searched for
        assertEquals(listOf('之'), vm.resultsHolder.value!!.keys.toList())
        assertEquals(7, vm.resultsHolder.value!!.getValue('之').size)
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
        // a result opens the preview; its page opens the single view, its button the analysis
        val group = vm.resultsHolder.value!!.values.first()
        vm.showSingle(group[0], group)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.openSingleActivity(vm.selectedSingle, vm.singles)
        val single = shadowOf(activity).nextStartedActivity
        assertEquals(SingleActivity::class.java.name, single.component!!.className)
        assertEquals(0, single.getIntExtra("selectedIndex", -1))
        assertSame(group, SingleActivity.singles)
        ScreenAction(vm.singles, PagerState(0, 0f) { group.size }, vm, activity, 5)()
        val analyze = shadowOf(activity).nextStartedActivity
        assertEquals(SingleAnalyzeActivity::class.java.name, analyze.component!!.className)
        assertEquals(group[0].id, analyze.getIntExtra("LanrotiaSingle", -1))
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
    fun todaysCardsOpenTheSingleAndTheWork() {
        vm.init()
        val single = vm.selectedItem.value as LanrotiaSingle
        val work = vm.selectedWork.value as LanrotiaWork
        assertEquals("王羲之", work.author)
        assertEquals(single.workId, work.id)
        assertEquals(single.id, AppSettings.getString2("todaySingle", "")!!.split(',').last().toInt())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Column { TodaySingle(single); TodayWork(work); GalterelCard() } }
        tap(activity, "今日单字")
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(SingleActivity::class.java.name, open.component!!.className)
        assertEquals(listOf(single), SingleActivity.singles)
        tap(activity, "今日法帖")
        val intro = shadowOf(activity).nextStartedActivity
        assertEquals(WorkIntroActivity::class.java.name, intro.component!!.className)
        assertEquals(work.id, intro.getIntExtra("LanrotiaWork", -1))
        tap(activity, "书法全集")
        assertEquals(RecommendActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Taps the clickable node that holds [text]. */
    private fun tap(activity: Activity, text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes.add(node); node.children.forEach { walk(it) } }
        fun walk(view: View) {
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        var node: SemanticsNode? = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!()
    }
}

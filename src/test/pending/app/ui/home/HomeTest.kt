package app.ui.home

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.account.AppSettings
import app.account.CalligraphyStyle
import app.account.HistoryLogStore
import app.account.LanrotiaTextKt
import app.calligraphy.ResourceExtractor
import app.search.SearchOrder
import app.theme.GalterelTheme
import com.galterel.shufa.App
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.home.HomeViewModel
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.WorkIntroActivity
import com.wangxz.shufa.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Home tab's page, in an activity of the test's own until the tab is joined to MainActivity. */
class HomeTestActivity : ComponentActivity()

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var activity: HomeTestActivity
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
        activity = Robolectric.buildActivity(HomeTestActivity::class.java).setup().get()
        activity.setContent { GalterelTheme { HomePage(vm) } }
    }

    /** Types the text (maybe none) and presses the search button, as a user does. */
    private fun search(text: String) {
        vm.resultsHolder.value = null
        if (text.isNotEmpty()) rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithText("搜索").performClick()
        rule.waitUntil(10_000) { vm.resultsHolder.value != null }
        rule.waitForIdle()
    }

    private fun chars() = vm.resultsHolder.value!!.values.flatten().map { it.chars }.toSet()

    private fun regroup(order: SearchOrder) = runBlocking { HomeLoadSuspend(vm, order) }

    @Test
    fun searchesByCharacterAndEachFilter() {
        search("之")
        // one 之 in each of the seven works, grouped under the character searched for
        rule.onNodeWithText("之(7)").assertExists()
        assertEquals(setOf("之"), chars())
        // script: only the regular-script works
        vm.selectedFont.value = CalligraphyStyle.Kai
        runBlocking { vm.updateResults(vm.charResults, false) }
        val kai = vm.resultsHolder.value!!.values.flatten().map { LanrotiaTextKt.workOfSingle(it).name }.toSet()
        assertEquals(setOf("多宝塔碑", "九成宫醴泉铭", "胆巴碑"), kai)
        vm.selectedFont.value = null
        // calligrapher and work: the groups the order menu gives
        regroup(SearchOrder.Author)
        assertEquals(setOf("王羲之", "颜真卿", "欧阳询", "米芾", "赵孟頫", "佚名"), vm.resultsHolder.value!!.keys)
        regroup(SearchOrder.Lanrotia)
        assertEquals(7, vm.resultsHolder.value!!.size)
        // radical, stroke and structure, chosen in the drawer's filter pages; the box stays empty
        for ((type, item, expected) in listOf(
            Triple(FilterType.Radical, "氵", setOf("清")),
            Triple(FilterType.Stroke, "\u31DD", setOf("之")),
            Triple(FilterType.Structure, "上下", setOf("字")),
        )) {
            vm.searchText.value = ""
            rule.runOnIdle { HomeViewModelAction(vm, 1)(); vm.searchState.toggle(type, item) }
            search("")
            assertEquals(type.toString(), expected, chars())
        }
        // each search is in the dictionary's history
        val logs = HistoryLogStore.pageLogsState(HistorySource.Dict).value.map { it.text }
        assertTrue(logs.containsAll(listOf("之", "部首: 氵;", "结构: 上下;")))
    }

    @Test
    fun emptyBoxAndCharacterWithoutSingles() {
        rule.onNodeWithText("搜索").performClick()
        rule.onNodeWithText("搜索文本不能为空").assertExists()
        rule.runOnIdle { vm.snackbarState.dismiss() }
        search("龘")
        rule.onNodeWithText("没有找到结果").assertExists()
        assertTrue(vm.resultsHolder.value!!.isEmpty())
    }

    @Test
    fun todaysCardsOpenTheirScreens() {
        vm.init()
        val single = vm.selectedItem.value as LanrotiaSingle
        val work = vm.selectedWork.value as LanrotiaWork
        // a single of a recognized work of 王羲之, kept in the todaySingle list
        assertEquals("王羲之", LanrotiaTextKt.workOfSingle(single).author)
        assertEquals(single.id, AppSettings.getString2("todaySingle", "")!!.split(',').last().toInt())
        rule.onNodeWithText("今日单字").performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SingleActivity::class.java.name, opened.component!!.className)
        assertEquals(0, opened.getIntExtra("selectedIndex", -1))
        rule.onNodeWithText("今日法帖").performClick()
        val intro = shadowOf(activity).nextStartedActivity
        assertEquals(WorkIntroActivity::class.java.name, intro.component!!.className)
        assertEquals(work.id, intro.getIntExtra(LanrotiaWork::class.simpleName, -1))
    }
}

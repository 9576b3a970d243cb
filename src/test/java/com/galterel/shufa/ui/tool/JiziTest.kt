package com.galterel.shufa.ui.tool

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import app.account.AppSettings
import app.account.JiziHistoryStore
import app.calligraphy.ApiProvider
import app.calligraphy.HostRedirect
import app.calligraphy.ResourceExtractor
import app.garranex.JiziPage
import app.garranex.SelectionMode
import app.theme.GalterelTheme
import coil.Coil
import coil.ImageLoader
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.galterel.shufa.App
import com.wangxz.shufa.R
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import java.io.File
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.account.HistoryLogStore
import backend.BackendServer
import com.galterel.shufa.data.HistorySource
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
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.time.Duration

/** The jizi tab's page, in an activity of the test's own until the tab is joined to MainActivity. */
class JiziTestActivity : ComponentActivity()

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JiziTest {
    private val server = BackendServer()

    @Before
    fun setUp() {
        System.setProperty("shufa.backend", server.start())
        val context = ApplicationProvider.getApplicationContext<Context>()
        App.instance = context
        Coil.setImageLoader(ImageLoader.Builder(context).okHttpClient { OkHttpClient.Builder().addInterceptor(HostRedirect).build() }.build())
        // The sample data, unpacked as SplashLoadCoroutine does.
        if (!File(ResourceExtractor.dataDir, "manifest.json").exists()) {
            val zip = File(ResourceExtractor.filesDir, "resource.7z")
            ResourceExtractor.decryptCopy(zip, context.resources.openRawResource(R.raw.resource_enc))
            ResourceExtractor.extractArchive(ResourceExtractor.dataDir, zip) {}
        }
    }

    @After
    fun tearDown() {
        server.stop()
        idle() // a test's last Compose state write is taken before the looper is reset, or no later test recomposes
    }

    @Test
    fun jiziOfTwoCharactersThenItsPuzzle() {
        // The tab opens the jizi screen with the text typed; both characters get candidates from the works.
        val tab = Robolectric.buildActivity(JiziTestActivity::class.java).setup().get()
        tab.setContent { GalterelTheme { JiziPage(JiziPageViewModel()) } }
        type(tab, "永和")
        tap(tab, "集字")
        val open = shadowOf(tab).nextStartedActivity
        assertEquals("永和", open.getStringExtra("JiziActivity"))
        val jizi = Robolectric.buildActivity(JiziActivity::class.java, open).setup().get()
        await { !jizi.viewModel.repository.visible.value }
        assertEquals("永和", jizi.viewModel.items.value.map { it.keyChar }.joinToString(""))
        jizi.viewModel.items.value.forEach { set -> assertTrue(set.singles!!.any { it.workId < 123510 }) }
        // The puzzle button keeps the picks (history log and per-character history) and opens the puzzle.
        tap(jizi, "拼图")
        await { shadowOf(jizi).peekNextStartedActivity() != null }
        assertEquals("永和", HistoryLogStore.pageLogsState(HistorySource.Jizi).value.first().text)
        assertTrue(JiziHistoryStore.instance.queryHistory('和').isNotEmpty())

        // The classic layout draws the two picks in one column; the save carries the config's watermark.
        runBlocking { AppSettings.azureConfig = ApiProvider.getConfigApi().getAzureConfig() }
        val puzzle = Robolectric.buildActivity(PuzzleActivity::class.java, shadowOf(jizi).nextStartedActivity).setup().get()
        await { (find(puzzle.window.decorView, SubsamplingScaleImageView::class.java)?.sWidth ?: 0) > 0 }
        val view = find(puzzle.window.decorView, SubsamplingScaleImageView::class.java)!!
        assertTrue(view.sHeight > view.sWidth)
        clickables(puzzle)[2].config[SemanticsActions.OnClick].action!!()
        tap(puzzle, "申请")
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shufa").listFiles()!!.single()
        val image = BitmapFactory.decodeFile(saved.path)
        val corner = (image.width * 3 / 4 until image.width).flatMap { x -> (image.height * 9 / 10 until image.height).map { image.getPixel(x, it) } }
        assertTrue(corner.any { (it and 0xFF) in 100..230 })
        // The bottom bar's tabs pick the layout.
        tap(puzzle, "单行")
        assertEquals(SelectionMode.SingleRow, puzzle.viewModel.selectionMode.value)
    }

    /** With the server down the pick's image fails to load: its cell stays empty, the puzzle shows and its loading closes. */
    @Test
    fun aPuzzleWhoseImageFailsToLoadStillShows() {
        server.stop()
        val intent = Intent(ApplicationProvider.getApplicationContext(), JiziActivity::class.java).putExtra("JiziActivity", "年")
        val jizi = Robolectric.buildActivity(JiziActivity::class.java, intent).setup().get()
        await { !jizi.viewModel.repository.visible.value }
        tap(jizi, "拼图")
        await { shadowOf(jizi).peekNextStartedActivity() != null }
        val puzzle = Robolectric.buildActivity(PuzzleActivity::class.java, shadowOf(jizi).nextStartedActivity).setup().get()
        await { (find(puzzle.window.decorView, SubsamplingScaleImageView::class.java)?.sWidth ?: 0) > 0 }
        assertFalse(puzzle.viewModel.confirmDialogState.visible.value)
    }

    @Test
    fun convertBothWaysAndWithTheServerStopped() {
        val activity = Robolectric.buildActivity(JfConverterActivity::class.java).setup().get()
        val model = activity.viewModel
        type(activity, "汉字书法")
        tap(activity, "轉為繁體")
        await { model.inputText.value == "漢字書法" }
        assertEquals("漢字書法", HistoryLogStore.pageLogsState(HistorySource.JianFan).value.first().extra)
        type(activity, "漢字")
        tap(activity, "转为简体")
        await { model.inputText.value == "汉字" }
        server.stop()
        tap(activity, "转为简体")
        await { model.snackbarState.visible.value }
        assertEquals("出错了，请重试", model.snackbarState.message)
        assertEquals("汉字", model.inputText.value)
    }

    /** Runs the main looper for a moment of its clock (a spinner never lets it go idle). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Runs the main looper until [done] holds; the loads run on other threads. */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        idle()
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach { walk(it) }
        }
        fun walk(view: View) {
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        // The activity's window, then the dialogs' and menus' windows over it.
        val windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        (listOf(activity.window.decorView) + windows.javaClass.getMethod("getWindowViews").invoke(windows) as List<*>).distinct().forEach { walk(it as View) }
        return out
    }

    private fun clickables(activity: Activity) = nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** Taps the clickable node that holds [text]. */
    private fun tap(activity: Activity, text: String) {
        nodes(activity).filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .reversed().firstNotNullOf { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** Types [text] into the screen's text field. */
    private fun type(activity: Activity, text: String) {
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}

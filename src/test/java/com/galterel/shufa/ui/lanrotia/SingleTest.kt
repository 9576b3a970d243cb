package com.galterel.shufa.ui.lanrotia

import store.BeitieIndex
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account.CollectionStore
import app.account.CollectionType
import app.account.DailyLimiter
import app.account.Feature
import app.account.MmkvVault
import app.account.LanrotiaTextKt
import app.account.WorkRepository
import app.calligraphy.HostRedirect
import app.calligraphy.ResourceExtractor
import app.collection.contains
import app.lanrotia.compose.ActionLambda
import app.lanrotia.compose.SingleActivityToggleLambda
import app.lanrotia.compose.UndoRedoLambda
import app.ui.compose.ScreenEventLambda
import app.ui2.DialogState
import app.vision.AnalyzeProfile
import backend.BackendServer
import coil.Coil
import coil.ImageLoader
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.galterel.shufa.App
import com.galterel.shufa.data.LanrotiaSingle
import com.wangxz.shufa.R
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.android.OpenCVLoader
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h960dp")
class SingleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = BackendServer()

    /** What the app has done by the time these screens open: data unpacked, OpenCV and the day's limits loaded. */
    @Before
    fun setUp() {
        App.instance = context
        System.setProperty("shufa.backend", server.start())
        Coil.setImageLoader(ImageLoader.Builder(context).okHttpClient { OkHttpClient.Builder().addInterceptor(HostRedirect).build() }.build())
        if (!File(ResourceExtractor.dataDir, "manifest.json").exists()) {
            val zip = File(ResourceExtractor.filesDir, "resource.7z")
            ResourceExtractor.decryptCopy(zip, context.resources.openRawResource(R.raw.resource_enc))
            assertTrue(ResourceExtractor.extractArchive(ResourceExtractor.dataDir, zip) { })
        }
        assertTrue(OpenCVLoader.initDebug())
        runBlocking { DailyLimiter.loadConstraints() }
        MmkvVault.getMmkv().putString("CentroidAnalyze", "")
    }

    /** Runs the UI work still queued: Robolectric drops the looper's messages after a test, and Compose's dispatcher, which outlives it, would wait for its post forever. */
    @After
    fun tearDown() {
        // The analysis redraws its previews on other threads: the next test gets the machine once they end.
        if (::analysis.isInitialized) await { analysis.viewModel.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive } }
        ShadowLooper.idleMainLooper()
        server.stop()
    }

    /** Singles anyone may see in full, as a search lists them. */
    private fun freeSingles() = BeitieIndex.singlesOfChar('之').filter { LanrotiaTextKt.isVipOnly(it) }

    @Test
    fun aSingleShowsItsImageAndItsTraceIsKept() {
        val singles = freeSingles().take(3)
        // As SearchResultView.openSingleActivity hands them over.
        SingleActivity.singles = singles
        val intent = Intent(context, SingleActivity::class.java).putExtra("selectedIndex", 1)
        val controller = Robolectric.buildActivity(SingleActivity::class.java, intent).setup()
        val activity = controller.get()
        await { find(activity.binding.imagesViewPager)?.hasImage() == true }
        assertEquals(1, activity.binding.imagesViewPager.currentItem)
        assertTrue(find(activity.binding.imagesViewPager)!!.isZoomEnabled)
        assertEquals(singles, activity.viewModel.strokes2)

        // The bottom bar's handwriting icon, then a stroke over the page.
        ActionLambda(5, activity, activity)()
        ShadowLooper.idleMainLooper()
        val panel = activity.binding.drawPanel
        assertEquals(View.VISIBLE, panel.visibility)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 60f).forEach { (action, x) ->
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 50f, 0))
            ShadowLooper.idleMainLooper()
        }
        assertEquals(listOf(listOf(20f, 40f)), activity.viewModel.strokes.value.map { s -> s.map { it.x } })

        controller.recreate()
        val recreated = controller.get() as SingleActivity
        assertEquals(1, recreated.viewModel.strokes.value.size)

        // Storage granted, the page's image goes to the gallery.
        recreated.handlePermission(null, true)
        assertSaved(recreated.viewModel.dialogState)

        // The bar's star adds the single to the collections, or takes it out.
        val collected = { CollectionStore.getItems().value.contains(CollectionType.Single, singles[1].id) }
        val before = collected()
        recreated.lifecycleScope.launch { SingleActivityToggleLambda(singles[1], recreated, mutableStateOf(false))(this) }
        await { collected() != before }

        // The bar's work icon opens the single's work.
        ActionLambda(singles[1], recreated)()
        val work = Shadows.shadowOf(recreated).nextStartedActivity
        assertEquals(WorkActivity::class.java.name, work.component!!.className)
        assertEquals(LanrotiaTextKt.workOfSingle(singles[1]).id, work.getIntExtra("workId", -1))
    }

    @Test
    fun aVipOnlySingleIsShownReducedToANonVipUser() {
        val gated = BeitieIndex.singlesOfChar('之').first { !LanrotiaTextKt.isVipOnly(it) }
        SingleActivity.singles = listOf(gated)
        val intent = Intent(context, SingleActivity::class.java).putExtra("selectedIndex", 0)
        val activity = Robolectric.buildActivity(SingleActivity::class.java, intent).setup().get()
        await { find(activity.binding.imagesViewPager)?.hasImage() == true }
        assertFalse(find(activity.binding.imagesViewPager)!!.isZoomEnabled)
        val badge = activity.binding.imagesViewPager.findViewById<View>(R.id.vipHd)
        assertEquals(View.VISIBLE, badge!!.visibility)
    }

    @Test
    fun analysisOfASampleSingleFindsItsContourAndCentroid() {
        val model = openAnalysis().viewModel
        val original = model.originalBitmap.value!!
        assertSame(original, model.resultBitmap.value)
        tap("重心")
        val result = model.resultBitmap.value!!
        // The sample image is a dark block on a light page: its outline and its centroid, at the
        // middle of the image, are drawn; the page's corner is not.
        val w = result.width
        val h = result.height
        fun drawn(x: Int, y: Int) = result.getPixel(x, y).let { a -> original.getPixel(x, y).let { b ->
            listOf(16, 8, 0).sumOf { Math.abs((a shr it and 0xff) - (b shr it and 0xff)) } > 90 } }
        fun near(x: Int, y: Int) = (-3..3).any { dx -> (-3..3).any { dy -> drawn(x + dx, y + dy) } }
        assertTrue("centroid", near(w / 2, h / 2))
        assertTrue("outline", near(w / 4, h / 2))
        assertFalse(drawn(2, 2))
        // The check button keeps the analysis as a step that undo takes back.
        ScreenEventLambda(model, analysis, model.currentOptions, 6)()
        assertTrue(model.canUndo.value)
        UndoRedoLambda(model, 0)()
        await { model.canRedo.value }
        analysis.handlePermission(null, true)
        assertSaved(model.dialogState)
    }

    @Test
    fun aNonVipUserPastTheDailyLimitIsStopped() {
        repeat(5) { DailyLimiter.recordUse("CentroidAnalyze") }
        val model = openAnalysis().viewModel
        val shown = model.resultBitmap.value
        tap("重心")
        assertSame(shown, model.resultBitmap.value)
        assertTrue(model.dialogState.visible.value)
        assertEquals(Feature.CentroidAnalyze.title(), model.dialogState.message)
    }

    private lateinit var analysis: SingleAnalyzeActivity

    /** As SearchResultView.openSingleAnalyzeActivity: the single's id under LanrotiaSingle's simple name. */
    private fun openAnalysis(): SingleAnalyzeActivity {
        val intent = Intent(context, SingleAnalyzeActivity::class.java).putExtra(LanrotiaSingle::class.simpleName, freeSingles().first().id)
        analysis = Robolectric.buildActivity(SingleAnalyzeActivity::class.java, intent).setup().get()
        await { analysis.viewModel.filterResults[AnalyzeProfile.CentroidMi]?.value != null && analysis.viewModel.originalBitmap.value != null }
        return analysis
    }

    /** The save tells where the picture went; the file is there. */
    private fun assertSaved(dialog: DialogState) {
        await { dialog.visible.value }
        assertTrue(dialog.message, File(dialog.message!!.substringAfter("：")).length() > 0)
        dialog.visible.value = false
    }

    /** Runs the main looper until [done] holds; the loads run on other threads. */
    private fun await(done: () -> Boolean) {
        repeat(1200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    /** Taps the clickable node that holds [text] on the analysis screen. */
    private fun tap(text: String) {
        var node: SemanticsNode? = nodes(analysis).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach { walk(it) }
        }
        fun walk(view: View) {
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return out
    }

    private fun find(view: View): SubsamplingScaleImageView? = when (view) {
        is SubsamplingScaleImageView -> view.takeIf { it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}

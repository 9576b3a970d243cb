package com.galterel.shufa.ui.article

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.calligraphy.HostRedirect
import app.calligraphy.ResourceExtractor
import app.calligraphy.UiHelper
import app.ui.compose.articlePage
import backend.BackendServer
import com.galterel.shufa.util.Article
import com.wangxz.shufa.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.resetMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import path.JsonParser

/** The article tab against the stand-in backend: its list and drawer, and the two viewers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleTest {
    /** The tab as MainActivity shows it (ArticleTabView, not yet in the build). */
    class ArticleTabActivity : ComponentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent { articlePage(ViewModelProvider(this)[ArticleViewModel::class.java]) }
        }
    }

    private val server = BackendServer()

    @Before
    @OptIn(ExperimentalCoroutinesApi::class)
    fun setUp() {
        Dispatchers.resetMain() // the app's main thread, whatever an earlier test set
        System.setProperty("shufa.backend", server.start())
        ArticleViewModel.articleCache.clear()
        unpackData()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("shufa.backend")
    }

    @Test
    fun listShowsItsSectionsAndEachArticleOpensItsViewer() {
        val tab = Robolectric.buildActivity(ArticleTabActivity::class.java).setup().get()
        await { texts(tab).contains("执笔与运笔") }
        // The section heads the list and is the drawer's entry.
        assertEquals(2, texts(tab).count { it == "入门" })

        tap(tab, "执笔与运笔")
        val web = shadowOf(tab).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        val page = Robolectric.buildActivity(WebActivity::class.java, web).setup().get()
        assertEquals(HostRedirect.url("https://storage.example/galterel/wxz/chinesepoem/1.html"),
            shadowOf(page.binding.webView).lastLoadedUrl)

        tap(tab, "永字八法")
        val pdf = shadowOf(tab).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, pdf.component!!.className)
        val article = JsonParser.parseObject(Article::class.java, pdf.getStringExtra("Article")) as Article
        assertEquals(2, article.pdfImgCount)
        val screen = Robolectric.buildActivity(PdfActivity::class.java, pdf).setup().get()
        await { holder(screen).binding.imageView.sWidth > 0 }
        assertEquals("1 / 2", screen.binding.pageIndex.text.toString())
        assertEquals(View.GONE, holder(screen).binding.loadingLayout.visibility)
    }

    @Test
    fun aPageThatFailsToLoadOffersARetry() {
        val intent = Intent().putExtra("Article", """{"title":"八法","url":"https://storage.example/x/a.pdf",
            "pdfImgCount":1,"pdfFolder":"https://storage.example/x/a/"}""")
        server.stop()
        val screen = Robolectric.buildActivity(PdfActivity::class.java, intent).setup().get()
        val retry = UiHelper.toLocalVariant("download_error_click_retry")
        await { holder(screen).binding.progress.text.toString() == retry }
        assertTrue(holder(screen).binding.progress.hasOnClickListeners())
    }

    /** The pages' work falls back to the pdf's own only once wxz.db is there, as after the splash. */
    private fun unpackData() {
        if (File(ResourceExtractor.dataDir, "manifest.json").exists()) return
        val zip = File(ResourceExtractor.filesDir, "resource.7z")
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        ResourceExtractor.decryptCopy(zip, context.resources.openRawResource(R.raw.resource_enc))
        assertTrue(ResourceExtractor.extractArchive(ResourceExtractor.dataDir, zip) { })
    }

    private fun holder(screen: PdfActivity) =
        (screen.binding.imagesViewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)
            as PdfActivity.ImageViewHolder

    private fun await(done: () -> Boolean) {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach { walk(it) }
        }
        fun walk(view: View) {
            if (view is RootForTest) {
                // the layout of what was recomposed (the list's items are composed as it is laid out)
                view.measureAndLayoutForTest()
                walk(view.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return out
    }

    private fun texts(activity: Activity) =
        nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun tap(activity: Activity, text: String) {
        var node: SemanticsNode? = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }
}

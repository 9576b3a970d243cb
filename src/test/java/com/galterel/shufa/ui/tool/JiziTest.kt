package com.galterel.shufa.ui.tool

import android.app.Activity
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
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JiziTest {
    private val server = BackendServer()

    @Before
    fun setUp() {
        System.setProperty("shufa.backend", server.start())
    }

    @After
    fun tearDown() = server.stop()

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

    /** Runs the main looper until [done] holds; the loads run on other threads. */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out")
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

    private fun clickables(activity: Activity) = nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** Taps the clickable node that holds [text]. */
    private fun tap(activity: Activity, text: String) {
        var node: SemanticsNode? = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }

    /** Types [text] into the screen's text field. */
    private fun type(activity: Activity, text: String) {
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}

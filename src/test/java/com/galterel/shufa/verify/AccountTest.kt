package com.galterel.shufa.verify

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.account.UserSession
import app.calligraphy.ResourceExtractor
import app.context.AppContextProvider
import com.wangxz.shufa.R
import java.io.File
import backend.BackendServer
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
import org.robolectric.shadows.ShadowLooper

/** The account jobs against the backend stand-in: phone login, the user screen, VIP purchase. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val server = BackendServer()

    @Before
    fun setUp() {
        System.setProperty("shufa.backend", server.start())
        // The sample works, unpacked as the start does: a login reloads which works the user may use.
        if (!File(ResourceExtractor.dataDir, "manifest.json").exists()) {
            val zip = File(ResourceExtractor.filesDir, "resource.7z")
            ResourceExtractor.decryptCopy(zip, AppContextProvider.context.resources.openRawResource(R.raw.resource_enc))
            assertTrue(ResourceExtractor.extractArchive(ResourceExtractor.dataDir, zip) {})
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun smsLoginTakesTheTextedCodeOnly() {
        val activity = Robolectric.buildActivity(PhoneVerifyActivity::class.java).setup().get()
        val model = activity.getPhoneViewModel()
        model.rememberPhone.value = true // the user ticks the privacy terms
        type(activity, 0, "13800000001")
        tap(activity, "获取验证码")
        await { model.codeSent.value }
        type(activity, 1, "654321")
        tap(activity, "登录")
        await { model.dialogState.visible.value }
        assertEquals("验证码错误", model.dialogState.message)
        assertFalse(UserSession.isLoggedIn)
        type(activity, 1, BackendServer.SMS_CODE)
        tap(activity, "登录")
        await { UserSession.isLoggedIn }
        assertEquals("8613800000001", UserSession.currentUser!!.uid)
        assertTrue(activity.isFinishing)
    }

    /** Runs the main looper until [done] holds; the calls run on other threads. */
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

    /** Taps the clickable node that holds [text]. */
    private fun tap(activity: Activity, text: String) {
        var node: SemanticsNode? = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }

    /** Types [text] into the screen's [index]th text field. */
    private fun type(activity: Activity, index: Int, text: String) {
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }
}

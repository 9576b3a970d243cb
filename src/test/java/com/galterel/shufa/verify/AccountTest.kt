package com.galterel.shufa.verify

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.account.AccountState
import app.account.AppSettings
import app.account.LoginPreferences
import app.account.LoginType
import app.account.UserSession
import app.calligraphy.ApiProvider
import app.calligraphy.ResourceExtractor
import app.context.AppContextProvider
import app.dashboard.UserDeleteLambda
import backend.BackendServer
import com.alipay.sdk.app.PayTask
import com.galterel.shufa.ui.dashboard.PayActivity
import com.galterel.shufa.ui.dashboard.UserActivity
import com.galterel.shufa.ui.dashboard.VipActivity
import com.wangxz.shufa.R
import java.io.File
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows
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
    fun tearDown() {
        server.stop()
        // logged out and not VIP again, as the user screen's log out leaves it, for the next tests
        AppSettings.putBoolean2("userItem_login", false)
        AppSettings.putBoolean2(LoginType.IsVip.key, false)
        AppSettings.putString2("userItem_id", "")
        UserSession.refreshAccountState()
        ShadowLooper.idleMainLooper() // Compose takes the state change before the looper is reset
    }

    @Test
    fun smsLoginTakesTheTextedCodeOnly() {
        val activity = Robolectric.buildActivity(PhoneVerifyActivity::class.java).setup().get()
        val model = activity.getPhoneViewModel()
        assertTrue(texts(activity).containsAll(listOf("手机", "密码"))) // the login tabs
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

    @Test
    fun codeFreeLoginIsForTheStoredPhoneOnly() {
        UserSession.saveUser(runBlocking { ApiProvider.loginWithResponse("""{"number":"8613800000004"}""", "Phone") })
        LoginPreferences.lastPhoneNumber = "13800000004"
        AppSettings.putBoolean2("userItem_login", false) // logged out, as the user screen leaves it
        val activity = Robolectric.buildActivity(PhoneVerifyActivity::class.java).setup().get()
        val model = activity.getPhoneViewModel()
        model.rememberPhone.value = true
        assertTrue("免验证登录" in texts(activity))
        type(activity, 0, "13800000005")
        assertTrue("获取验证码" in texts(activity))
        tap(activity, "登录")
        await { model.dialogState.visible.value }
        assertEquals("请输入验证码", model.dialogState.message)
        assertFalse(UserSession.isLoggedIn)
    }

    @Test
    fun thePasswordTabMasksThePassword() {
        val activity = Robolectric.buildActivity(PhoneVerifyActivity::class.java).setup().get()
        tap(activity, "密码")
        type(activity, 1, "secret12")
        assertEquals("secret12", activity.getPhoneViewModel().password.value)
        assertFalse(nodes(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "secret12" })
    }

    @Test
    fun userRenamesMayNotDeleteAsVipAndLogsOut() {
        val user = runBlocking { ApiProvider.loginWithResponse("""{"number":"8613800000002"}""", "Phone") }
        UserSession.saveUser(user) // as the login screen keeps the user
        val activity = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        val dialog = activity.viewModel.store
        // the edit icon, at the end of the name's row: it takes touches (no click action)
        val name = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == activity.viewModel.userName.value } == true }
        press(activity, activity.window.decorView.width - 22 * activity.resources.displayMetrics.density, name.boundsInWindow.center.y)
        type(activity, 0, "墨池")
        tap(activity, "修改")
        await { dialog.visible.value }
        assertEquals("用户名已修改", dialog.message)
        assertEquals("墨池", server.users.getValue(user.id!!).Username)
        assertEquals("墨池", UserSession.userName)

        server.grantVip(user.id!!, "2099-01-01")
        UserSession.saveUser(runBlocking { ApiProvider.syncCurrentUser(user.id!!) })
        // the menu's item (a popup, which Robolectric's looper never idles past)
        UserDeleteLambda(activity, mutableStateOf<Any?>(true), 0)()
        assertEquals("VIP账号不能注销", dialog.message)
        assertTrue(server.users.containsKey(user.id!!))

        tap(activity, "退出登录")
        assertFalse(UserSession.isLoggedIn)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDeletedAccountIsLoggedOutByTheDialogsButton() {
        val user = runBlocking { ApiProvider.loginWithResponse("""{"number":"8613800000006"}""", "Phone") }
        UserSession.saveUser(user)
        val activity = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        val dialog = activity.viewModel.store
        UserDeleteLambda(activity, mutableStateOf<Any?>(true), 0)() // the menu's item
        dialog._okClick(dialog) // 确定 (the dialog's buttons are its own window's, as its actions)
        await { dialog.message == "账号已注销" }
        assertFalse(server.users.containsKey(user.id!!))
        dialog._okClick(dialog)
        ShadowLooper.idleMainLooper()
        assertFalse(UserSession.isLoggedIn)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun vipPurchaseStaysUnpaidUnlessTheBillingPays() {
        val user = runBlocking { ApiProvider.loginWithResponse("""{"number":"8613800000003"}""", "Phone") }
        UserSession.saveUser(user)
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        await { AccountState.userState.value != null }
        tap(vip, "确认购买")
        val pay = Robolectric.buildActivity(PayActivity::class.java, Shadows.shadowOf(vip).nextStartedActivity).setup().get()
        assertEquals("一个月", pay.vipPackage.name)
        // Alipay's stand-in answers as it does for anyone: cancelled
        tap(pay, "选择会员套餐")
        await { pay.dialogHost.visible.value }
        assertEquals("用户中途取消", pay.dialogHost.message)
        assertTrue(server.purchases.isEmpty())
        assertFalse(UserSession.isVip)
        // This test's own calls: the billing pays, the backend makes the buyer VIP
        PayTask.payForTests(true)
        try {
            server.grantVip(user.id!!, "2099-01-01")
            tap(pay, "选择会员套餐")
            await { pay.dialogHost.message == "开通VIP成功" }
        } finally {
            PayTask.payForTests(false)
        }
        assertEquals(user.id, server.purchases.single()["userId"])
        assertTrue(UserSession.isVip)
    }

    /** The clickable nodes that hold no text (icons), in the order they are drawn. */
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

    private fun texts(activity: Activity) = nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the clickable node that holds [text]. */
    private fun tap(activity: Activity, text: String) {
        var node: SemanticsNode? = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper()
    }

    /** A finger put down and lifted at ([x], [y]) in the window. */
    private fun press(activity: Activity, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    /** Types [text] into the screen's [index]th text field. */
    private fun type(activity: Activity, index: Int, text: String) {
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }
}

package com.galterel.shufa

import android.widget.TextView
import app.account.AppSettings
import app.calligraphy.UiHelper
import backend.BackendServer
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainTest {
    private var backend: BackendServer? = null

    /** The start as a user makes it after the consent: the splash unpacks the data, then MainActivity. */
    private fun start(): MainActivity {
        AppSettings.agreePrivacyTerms = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, LaunchApp.awaitStarted(splash)).setup().get()
            .also { ShadowLooper.idleMainLooper() }
    }

    /** The stand-in backend serving this config.json. */
    private fun serve(config: String) {
        val dir = File("target/backend-${System.nanoTime()}").apply { File(this, "galterel/wxz").mkdirs() }
        File(dir, "galterel/wxz/config.json").writeText(config)
        System.setProperty("shufa.backend", BackendServer(dir).also { backend = it }.start())
    }

    @Before
    fun noBackend() = serve("{}")

    @After
    fun stop() {
        backend?.stop()
        System.clearProperty("shufa.backend")
    }

    @Test
    fun eachTabIsReachedByItsButton() {
        val main = start()
        for ((index, key) in listOf("title_lanrotia", "title_jizi", "title_article", "title_dashboard", "title_home").withIndex()) {
            Thread.sleep(510) // taps within 500 ms of the last navigation are dropped
            assertTrue(key, LaunchApp.click(main, UiHelper.string(key)))
            assertEquals(key, (index + 1) % 5, main.mainViewModel.lastSelectedPage.intValue)
        }
    }

    @Test
    fun firstBackPressArmsTheExitForThreeSeconds() {
        val main = start()
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.exitNow)
        val hint = UiHelper.currentToastRef.get()!!.contentView.findViewById<TextView>(com.wangxz.shufa.R.id.text)!!
        assertEquals(UiHelper.string("click_once_more_exit"), hint.text.toString())
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS)
        assertTrue(main.exitNow)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertFalse(main.exitNow)
    }

    @Test
    fun newerVersionInTheConfigShowsTheUpdateDialog() {
        serve("""{"androidNewest": "2.0", "androidNewestCode": 14, "androidUpdate": "新版本"}""")
        val main = start()
        val title = UiHelper.string("app_update")
        repeat(200) {
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog?.isShowing == true && title in LaunchApp.texts(dialog.window!!.decorView)) return
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        error("no update dialog")
    }
}

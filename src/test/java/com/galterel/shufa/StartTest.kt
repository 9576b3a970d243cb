package com.galterel.shufa

import app.account.AppSettings
import app.calligraphy.ResourceExtractor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun firstStartAsksConsentThenUnpacksAndOpensMain() {
        val declined = splash()
        assertTrue(LaunchApp.click(declined, "不同意"))
        assertTrue(declined.isFinishing)
        assertFalse(AppSettings.agreePrivacyTerms)

        val first = splash()
        assertTrue(LaunchApp.click(first, "同意"))
        val started = LaunchApp.awaitStarted(first)
        assertEquals("com.galterel.shufa.MainActivity", started.component!!.className)
        assertTrue(AppSettings.agreePrivacyTerms)
        assertEquals(ResourceExtractor.resourceHash.value, AppSettings.resourceMd5)
        assertTrue(File(ResourceExtractor.dataDir, "wxz.db").isFile)
        // MainActivity opens on the home tab, with its tab bar
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        assertEquals(listOf("字典", "碑帖", "集字", "文章", "我的"), LaunchApp.texts(main.window.decorView).takeLast(5))
        assertEquals(0, main.mainViewModel.lastSelectedPage.intValue)

        // Consent given and data unpacked: the next start shows no consent and goes on to MainActivity,
        // also when the config turns the splash ad on (no ad is had: the load fails, the splash goes on)
        AppSettings.showAd = true
        val next = splash()
        assertFalse("同意" in LaunchApp.texts(next.window.decorView))
        assertEquals("com.galterel.shufa.MainActivity", LaunchApp.awaitStarted(next).component!!.className)
    }
}

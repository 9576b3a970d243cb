package com.galterel.shufa.view

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.view.LazyHolder
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseTest {
    /** Recreates itself on the locale broadcast, as MainActivity's receiver does. */
    class LocaleActivity : BaseActivity() {
        init {
            broadcastReceiver = LazyHolder { if (it == "com.example.shufa.LOCALE_CHANGE") recreate() }
        }
    }

    @Test
    fun localeBroadcastRecreatesTheActivity() {
        val controller = Robolectric.buildActivity(LocaleActivity::class.java).setup()
        val first = controller.get()
        LocalBroadcastManager.getInstance(first).sendBroadcast(Intent("com.example.shufa.LOCALE_CHANGE"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.isDestroyed)
        assertNotSame(first, controller.get())
    }
}

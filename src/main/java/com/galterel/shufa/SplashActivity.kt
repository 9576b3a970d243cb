/*
 * Splash screen that fixes the orientation, shows the Compose splash, and then either starts the
 * ad SDK or skips the ad. Separately, once privacy is agreed, it runs InitViewModel's load on the
 * IO dispatcher and sets initReady when it finishes. The public flags mainStarted, initReady and
 * adSkipped are shared with the ad and load code so that MainActivity is started at most once,
 * whichever path gets there.
 */
package com.galterel.shufa

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.helpers.DateFormatter as ContextHelper
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.galterel.shufa.databinding.ActivitySplashBinding
import com.wangxz.shufa.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.SplashSdkInitCallback as AdInitCallback
import app.ui.SplashAdHolder
import main.SplashHost
import app.ui.ProgressUpdater as SplashListener
import app.account.UserSession as Account
import app.account.AppSettings as Settings
import app.account.hasAgreedPrivacy
import app.account.isAdFree
import app.account.splashAdEnabled
import app.account.version
import app.calligraphy.AppLazyProvider
import app.ui.SplashLoadCoroutine
import app.ui.SplashScreenLambda
import app.calligraphy.UiHelper as UiUtils

@SuppressLint("CustomSplashScreen")
class SplashActivity : ComponentActivity(), SplashHost {

    /**
     * Exposed to other code through getInitViewModel in the companion object.
     */
    private val initViewModel: InitViewModel by viewModels()

    val splashListener = SplashListener(this)
    private val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }
    @JvmField
    var mainStarted = false
    @JvmField
    var initReady = false
    @JvmField
    var adSkipped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both values are evaluated only for their side effects and then discarded.
        App.instance
        Settings.version
        // Phones are locked to portrait and tablet layouts may rotate; the orientation is set
        // before super.onCreate, and a failure is logged without stopping startup.
        val orientation = if (!AppLazyProvider.TABLET_LAYOUT.value) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        try {
            requestedOrientation = orientation
        } catch (e : Exception) {
            e.printStackTrace()
        }
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.adHint.text = UiUtils.string("ad_no_click")
        binding.compose.setContent { SplashScreenLambda(this)() }
        // The ad shows only for a user without ad-free status, with splash ads enabled and privacy
        // agreed. The ad code gets the container and a weak reference to this activity before the
        // SDK starts.
        if (!Account.isAdFree() && Settings.splashAdEnabled && Settings.hasAgreedPrivacy()) {
            run {
                SplashAdHolder.container = binding.adLayout
                SplashAdHolder.activityRef = WeakReference(this)
            }
            val sdk = TTAdSdk.getAdManager().sdkVersion
            println("sdk: $sdk")
            TTAdSdk.start(AdInitCallback(this))
        } else {
            // With no ad, MainActivity is started here only if loading is already done and no
            // other path has started it.
            adSkipped = true
            UiUtils.setStatusBarColor2(this, 0, adSkipped)
            if (!mainStarted && initReady) {
                mainStarted = true;
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
        if (Settings.hasAgreedPrivacy()) {
            // The load runs only after privacy is agreed, and initReady becomes true only after
            // init returns.
            lifecycleScope.launch(Dispatchers.IO) {
                initViewModel.init()
                initReady = true
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        // The base context is passed to ContextHelper before the framework attaches it.
        ContextHelper.attachContext(this, base)
        super.attachBaseContext(base)
    }

    /** The data this start needs: unpacked by the splash's load (SplashLoadCoroutine), with its progress. */
    private suspend fun InitViewModel.init() = SplashLoadCoroutine(this@SplashActivity).run()

    companion object {
        @JvmStatic
        fun getInitViewModel(activity: SplashActivity) = activity.initViewModel
    }
}

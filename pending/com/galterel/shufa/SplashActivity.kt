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
import base.ContextHelper
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.galterel.shufa.databinding.ActivitySplashBinding
import com.wangxz.shufa.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import main.AdInitCallback
import main.SplashAd
import main.SplashHost
import main.SplashListener
import storage.Account
import storage.Settings
import util.DeviceUtils
import app.calligraphy.UiHelper as UiUtils

@SuppressLint("CustomSplashScreen")
class SplashActivity : ComponentActivity(), SplashHost {

    private val initViewModel: InitViewModel by viewModels()

    val splashListener = SplashListener(this)
    private val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }
    var mainStarted = false
    var initReady = false
    var adSkipped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Touched before super.onCreate so these objects initialize before anything below reads
        // them.
        App.context
        Settings.version
        val orientation = if (!DeviceUtils.isTablet()) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        try {
            // Phones are locked to portrait and tablets left free; a failure setting orientation
            // is logged and ignored so the splash still opens.
            requestedOrientation = orientation
        } catch (e : Exception) {
            e.printStackTrace()
        }
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Edge-to-edge and decor fitting are set before super.onCreate so the window is already
        // configured when content is attached.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.adHint.text = UiUtils.string("ad_no_click")
        binding.compose.setContent {
            AppTheme {
                Column(
                    modifier = Modifier.fillMaxSize(), // 占满整个屏幕
                    verticalArrangement = Arrangement.Center, // 垂直居中排列
                    horizontalAlignment = Alignment.CenterHorizontally // 水平居中排列
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically, // 垂直居中排列
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.shufa_diantan_launcher_launcher_round), // 使用 painterResource 加载图片资源
                            contentDescription = UiUtils.string("qingshufa"), // 为图片添加描述（可选），用于可访问性
                            modifier = Modifier.size(100.dp), // 设置图片大小为 100dp*100dp
                            contentScale = ContentScale.Fit // 设置图片的缩放方式，这里选择适应大小
                        )
                        Spacer(modifier = Modifier.width(10.dp)) // 在图片和文本之间添加 10dp 的水平空间
                        Text(
                            text = UiUtils.string("qingshufa"), // 要显示的文本内容
                            modifier = Modifier
                                .padding(0.dp), // 设置文本的内边距，这里为 0dp
                            textAlign = TextAlign.Center // 设置文本的对齐方式为居中对齐
                        )
                    }
                }
            }
        }
        // The splash ad is shown only when the account isn't ad-free, the ad is enabled in
        // settings and privacy terms were accepted; otherwise the ad step counts as already done.
        if (!Account.isAdFree() && Settings.splashAdEnabled && Settings.hasAgreedPrivacy()) {
            SplashAd.let {
                it.container = binding.adLayout
                // Held weakly so the ad object doesn't keep this activity alive after it finishes.
                it.activityRef = WeakReference(this)
            }
            val sdk = TTAdSdk.getAdManager().sdkVersion
            println("sdk: $sdk")
            TTAdSdk.start(AdInitCallback(this))
        } else {
            adSkipped = true
            UiUtils.updateSystemBars(this, 0, adSkipped)
            // MainActivity starts only once both the ad step and initialization have finished;
            // mainStarted guards against starting it twice.
            if (!mainStarted && initReady) {
                mainStarted = true;
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
        // Without privacy consent, init never runs and initReady stays false, so MainActivity
        // isn't started from this method.
        if (Settings.hasAgreedPrivacy()) {
            lifecycleScope.launch(Dispatchers.IO) {
                initViewModel.init()
                // Set from the IO thread; this path doesn't start MainActivity itself, so when no
                // ad runs, nothing here starts it after init finishes.
                initReady = true
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        // The helper receives the base context before super wraps it.
        ContextHelper.attach(this, base)
        super.attachBaseContext(base)
    }
}

/*
 * Shows an article in a WebView. The article arrives as JSON in the intent extras. The settings
 * enable JavaScript, zoom without on-screen buttons, DOM storage and cache-first loading. URLs
 * containing ".pdf" open through a local asset page that gets the article URL as its query, with
 * file and content access widened for it. Every URL passes through HostRedirect before loading,
 * Back steps through the page history before closing, and the WebView is destroyed with the
 * activity.
 */
package com.galterel.shufa.ui.article

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import path.JsonParser
import app.web.PageNavigationManager
import app.calligraphy.HostRedirect
import app.helpers.LocaleText
import app.ui.compose.WebActivityContentLambda
import com.galterel.shufa.databinding.ActivityWebBinding
import com.galterel.shufa.util.Article
import com.galterel.shufa.view.BaseActivity

class WebActivity : BaseActivity() {

    lateinit var article: Article
    val binding by lazy {
        ActivityWebBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The extras are required, and starting this activity without them throws here.
        val extras = intent.extras!!
        // The article JSON is stored under the Article class's simple name.
        article = JsonParser.parseObject(
            Article::class.java, extras.getString(Article::class.simpleName, "")) as Article
        // The navigation bar and the loading gif are Compose content hosted inside the view-based
        // layout.
        binding.navigationBar.setContent { NavigationBar(this) }
        var configs = binding.webView.settings
        configs.javaScriptEnabled = true
        configs.javaScriptCanOpenWindowsAutomatically = true
        configs.builtInZoomControls = true
        configs.displayZoomControls = false
        configs.loadWithOverviewMode = false
        configs.useWideViewPort = true
        configs.setSupportZoom(true)
        configs.domStorageEnabled = true
        // Cached copies are used whenever present, even if stale, and the network is used only
        // when nothing is cached.
        configs.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        binding.loadingGif.setContent { LoadingGif(this) }
        // Back goes to the previous page while the WebView has history, and closes the activity
        // only from its first page.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        finish()
                    }
                }
            })
        // Page navigation and loading events go through PageNavigationManager, built with this
        // activity and 1.
        binding.webView.webViewClient = PageNavigationManager(this, 1)
        val url = if (article.url.contains(".pdf")) {
            binding.webView.settings.apply {
                domStorageEnabled = true
                loadWithOverviewMode = true
                allowFileAccess = true // 是否允许本地文件(file://)的读取操作
                allowFileAccessFromFileURLs = true // 允许通过 file url 加载的 Javascript 读取其他的本地文件
                allowContentAccess = true // 是否允许通过 content url 访问内容
                allowUniversalAccessFromFileURLs = true // 允许通过 file url加载的 Javascript 读取全部资源(包括文件,http,https)
            }
            "file:///android_asset/index.html?" +
                    article.url
        } else article.url
        binding.webView.loadUrl(HostRedirect.url(url))
    }

    override fun onDestroy() {
        binding.webView.removeAllViews()
        binding.webView.destroy()
        super.onDestroy()
    }

    /**
     * Answers false to the base activity's orientation-lock query.
     */
    override fun allowsOrientationLock() = false

    /** The top bar: back, the article's title and the menu. */
    @Composable
    fun NavigationBar(activity: WebActivity) = WebActivityContentLambda(activity, 0)()

    /**
     * Content of the loadingGif compose view that is set up in onCreate.
     */
    @Composable
    fun LoadingGif(activity: WebActivity) = WebActivityContentLambda(activity, 1)()

    /** The loading gif above the page; PageNavigationManager shows it while a page loads. */
    @Composable
    fun content() = LocaleText.LoadingGifView(this)
}

package app.web

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import app.calligraphy.setVisible
import com.galterel.shufa.ui.article.WebActivity

/** The web screen's WebViewClient (kind 1: WebActivity): its loading gif shows while a page loads. */
class PageNavigationManager(private val activity: WebActivity, @Suppress("unused") private val kind: Int) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        activity.binding.loadingGif.setVisible(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        activity.binding.loadingGif.setVisible(false)
    }
}

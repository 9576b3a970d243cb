/*
 * Handles a click on the web article screen by running one of two actions, chosen by an integer
 * fixed at construction.
 */
package app.ui.compose

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.galterel.shufa.ui.article.WebActivity

// variant 0 opens the article in an external browser, any other value reloads the page without cache.
class WebActivityClickLambda(
    private val activity: WebActivity,
    private val stableParam: MutableState<Boolean>,
    private val variant: Int
) : () -> Any {
    /**
     * handleAction returns Unit, which is passed back as the Any result.
     */
    override fun invoke(): Any {
        return handleAction()
    }

    fun handleAction() {
        if (variant == 0) {
            // The flag is cleared before startActivity, so it stays false even if launching the
            // browser throws.
            stableParam.value = false
            val url = Uri.parse(activity.article.url)
            val browser = Intent()
            browser.action = Intent.ACTION_VIEW
            browser.data = url
            activity.startActivity(browser)
            return
        }

        stableParam.value = false
        // Passing true also deletes disk-cached files, so the following reload fetches the page
        // again.
        activity.binding.webView.clearCache(true)
        activity.binding.webView.reload()
    }
}

package app.ui.compose

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import app.helpers.CoroutineLauncher
import com.galterel.shufa.ui.article.PdfActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The article screens' actions, kinds 1 and 2 of app.ui.ActionLambda before (moved as written):
 * 1 toggles the article drawer, 2 opens the pdf article in the browser.
 */
class ActionLambda(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Runs on Main because drawer open and close animations must be driven from the UI
            // thread.
            1 -> CoroutineLauncher.launch(
                target as CoroutineScope,
                Dispatchers.Main,
                null,
                DrawerToggleCoroutine(arg as DrawerState, null),
                2,
            )

            2 -> {
                val pdf = target as PdfActivity
                // Opens the article URL in an external viewer, then hides the dialog whose flag is
                // passed as arg.
                val uri = Uri.parse(pdf.article.url)
                pdf.startActivity(Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = uri
                })
                (arg as MutableState<Boolean>).value = false
            }
        }
    }
}

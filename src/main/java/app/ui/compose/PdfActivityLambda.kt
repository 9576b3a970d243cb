/*
 * Packs three PdfActivity actions into one no-argument function, so a single class can serve as
 * click handler, binding factory or callback factory.
 */
package app.ui.compose

import com.galterel.shufa.databinding.ActivityPdfBinding
import com.galterel.shufa.ui.article.PdfActivity
import com.galterel.shufa.ui.article.PdfActivityCallback

// index 0: back navigation, 1: view binding, otherwise: the page callback.
class PdfActivityLambda(private val activity: PdfActivity, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
                // Unit keeps this branch an Any-valued result.
                Unit
            }
            1 -> ActivityPdfBinding.inflate(activity.getLayoutInflater())
            else -> PdfActivityCallback(activity)
        }
    }
}

package app.ui.compose

import com.galterel.shufa.databinding.ActivityWebBinding
import com.galterel.shufa.ui.article.WebActivity

// variant 0 inflates the layout binding, any other value navigates back.
class WebActivityLambda(
    private val activity: WebActivity,
    private val variant: Int
) : () -> Any {
    /**
     * Returns the binding for variant 0, or Unit after dispatching back for any other value.
     */
    override fun invoke(): Any {
        return if (variant == 0) {
            ActivityWebBinding.inflate(activity.layoutInflater)
        } else {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}

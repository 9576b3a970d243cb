package app.ui.compose

import app.lanrotia.compose.FullscreenState
import com.galterel.shufa.ui.article.PdfActivity

/**
 * The pdf screen's callbacks, kind 1 of app.ui.CallbackLambda before (moved as written): the
 * observer of its fullscreen state.
 */
class CallbackLambda(
    val target: Any?,
    val type: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (type) {
        1 -> (p1 as FullscreenState).let { state ->
            val activity = target as PdfActivity
            // Repeated emissions of the current state are ignored. The back callback is only
            // enabled while the state is not the default one.
            if (state != activity.currentState) {
                activity.callback.isEnabled = !state.isDefault()
                activity.applyState(state)
            }
        }
        else -> Unit
    }
}

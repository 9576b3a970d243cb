/*
 * Picks one of four activity actions by kind: 0 sends a back press, 1 inflates the view binding, 2
 * builds a callback, and any other kind toggles the view model's flag.
 */
package app.lanrotia.compose

import app.calligraphy.toggleState
import com.galterel.shufa.databinding.ActivityWorkBinding
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.WorkActivityCallback

internal class WorkActivityAction2(
    private val kind: Int,
    private val activity: WorkActivity,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                runAction()
                return Unit
            }
            1 -> return ActivityWorkBinding.inflate(activity.layoutInflater)
            2 -> return WorkActivityCallback(activity)
            else -> {
                runAction()
                return Unit
            }
        }
    }
    /**
     * Only reached for kind 0 and kinds above 2.
     */
    private fun runAction() {
        when (kind) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                activity.viewModel.toggleFlag.toggleState()
            }
        }
    }
}

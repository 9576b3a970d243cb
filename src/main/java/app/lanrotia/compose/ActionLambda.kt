package app.lanrotia.compose

import android.content.Context
import app.calligraphy.UiHelper
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity

/**
 * The actions of the single screen's bars: kind 5 toggles the handwriting panel, kind 6 opens the
 * single's work. They were kinds of app.ui.ActionLambda, which reaches every screen. Target and arg
 * must have the types the kind casts to.
 */
class ActionLambda(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) : () -> Unit {
    /** Kind 6: the single and the screen it is shown on. */
    constructor(single: LanrotiaSingle, activity: SingleActivity) : this(6, single, activity)

    override fun invoke() {
        when (kind) {
            // Toggles the handwriting panel and announces its new state.
            5 -> {
                (target as SingleActivity).viewModel.clearStrokes()
                // Visibility 0 is View.VISIBLE, so a visible panel is hidden and a hidden or gone
                // panel is shown.
                UiHelper.setVisible(
                    (target as SingleActivity).binding.drawPanel,
                    (target as SingleActivity).binding.drawPanel.visibility != 0,
                )
                // Read after the change, so the message describes the new state.
                val message = if ((target as SingleActivity).binding.drawPanel.visibility == 0) "handwriting_on" else "handwriting_off"
                UiHelper.showToastCenter(arg as Context, 1, UiHelper.toLocalVariant(message))
            }
        }
    }
}

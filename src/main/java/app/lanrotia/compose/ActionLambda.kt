package app.lanrotia.compose

import android.content.Context
import android.content.Intent
import app.account.WorkRepository
import app.account.LanrotiaTextKt.isFree
import app.account.LanrotiaTextKt.workOfSingle
import app.calligraphy.UiHelper
import com.galterel.shufa.data.LanrotiaDatabase
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.WorkActivity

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

            6 -> {
                val single = target as LanrotiaSingle
                // Free singles open through the view model's opener; others go to WorkActivity
                // with explicit extras.
                if (isFree(single)) {
                    (arg as SingleActivity).viewModel.workOpener.open((arg as SingleActivity), workOfSingle(single))
                } else {
                    val intent = Intent(arg as SingleActivity, WorkActivity::class.java).apply {
                        // workIndex is null when the image row is missing, and the extra is then
                        // stored as null.
                        putExtra(
                            "workIndex",
                            (WorkRepository.instance.database() as LanrotiaDatabase).lanrotiaDao()
                                .getImageById(single.imageId)?.index,
                        )
                        putExtra("workId", workOfSingle(single).id)
                        putExtra("singleId", single.id)
                    }
                    (arg as SingleActivity).startActivity(intent)
                }
            }
        }
    }
}

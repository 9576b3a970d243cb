/*
 * Supplies a value for a lazy initializer on the single activity, picked by branch code. It
 * returns the view binding, a built helper, a callback holder, or runs a step that turns
 * handwriting off.
 */
package app.lanrotia.compose

import com.galterel.shufa.databinding.ActivitySingleBinding
import com.galterel.shufa.ui.lanrotia.SingleActivity
import app.calligraphy.UiHelper.setVisible
import app.calligraphy.UiHelper.showToastCenter
import app.calligraphy.localized
import app.view.AutoRotationListener as CallbackHolder

class SingleActivityLazyInit(
	private val activity: SingleActivity,
	private val branch: Int,
) : () -> Any {
	override fun invoke(): Any {
		return when (branch) {
			0 -> ActivitySingleBinding.inflate(activity.layoutInflater)

			1 -> ActivityBuilder(activity).build()

			// This step reads activity.binding, so that binding must already exist. It returns
			// Unit only to satisfy the Any return type.
			2 -> {
				val panel = activity.binding.drawPanel
				setVisible(panel, false)
				activity.viewModel.clearStrokes()
				showToastCenter(activity, 1, "handwriting_off".localized())
				Unit
			}

			else -> CallbackHolder(activity, SingleActivityAction(activity, 1))
		}
	}
}

/*
 * An action that passes a list of items to the view model's work selection. Any mode, zero or not,
 * makes the same selectWorks call.
 */
package app.lanrotia.compose

import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

class SubmitListAction(private val viewModel: LanrotiaViewModel, private val items: List<Any>, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel.selectWorks(items)
            }

            else -> {
                viewModel.selectWorks(items)
            }
        }
    }
}

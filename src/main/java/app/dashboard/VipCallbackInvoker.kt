/*
 * Invokes the view model's plan for index 0 and alternatePlan for any other index.
 */
package app.dashboard

import com.galterel.shufa.ui.dashboard.VipViewModel

class VipCallbackInvoker(
    private val viewModel: VipViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                viewModel.plan.invoke()
            }
            else -> {
                viewModel.alternatePlan.invoke()
            }
        }
    }
}

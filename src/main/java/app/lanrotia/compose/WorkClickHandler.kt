package app.lanrotia.compose

import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * With type 0, the list-mode flag decides between opening the intro and opening the work; any
 * other type always opens the work.
 */
class WorkClickHandler(
    private val viewModel: LanrotiaViewModel,
    private val work: LanrotiaWork,
    private val type: Int
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> {
                val callback = if (viewModel.isListMode.value) {
                    viewModel.onClickWorkIntro
                } else {
                    viewModel.onClickWork
                }
                callback(work)
            }
            else -> {
                viewModel.onClickWork(work)
            }
        }
    }
}

/*
 * Supplies a paged history source for a kind. Kind 0 observes logs and falls back to an empty
 * MutableLiveData if that call throws. Every other kind returns the page state, with no fallback.
 */
package app.ui2

import androidx.lifecycle.MutableLiveData
import app.account.HistoryLogStore
import com.galterel.shufa.model.BaseViewModel

class HistoryQuery(private val viewModel: BaseViewModel, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> try {
            HistoryLogStore.observeLogs(page = viewModel.getHistorySource())
        } catch (e: Exception) {
            MutableLiveData<Any>()
        }
        else -> HistoryLogStore.pageLogsState(page = viewModel.getHistorySource())
    }
}

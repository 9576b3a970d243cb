/*
 * Starts a scroll of the list to a given section and clears a flag.
 */
package app.lanrotia.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClearSearchAction(
    private val viewModel: LanrotiaViewModel,
    private val inputState: MutableState<Boolean>,
    private val listState: LazyListState,
    private val section: Any,
    private val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The scroll target gets one extra row when readFlag is true for inputState.
        val offset = if (readFlag(inputState)) 1 else 0
        val scope = viewModel.viewModelScope
        val dispatcher = Dispatchers.Main
        // The scroll runs in viewModelScope on Main, so it outlives this call and is cancelled
        // only with the view model. flagState is cleared right away, before scrolling finishes.
        scope.launch(dispatcher) {
            ScrollToSectionJob(listState, viewModel, section, offset).run()
        }
        flagState.value = false
    }
}

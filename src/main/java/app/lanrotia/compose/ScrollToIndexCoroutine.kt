/*
 * Moves the list to a requested index and then shows the popup. The shared index is updated and
 * the list scrolled only when the requested index differs, but showPopup is called on every run.
 */
package app.lanrotia.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.galterel.shufa.ui.lanrotia.SingleActivity
import app.account.BitmapFilter
import app.lanrotia.compose.SingleBottomBar.Companion.showPopup
import com.galterel.shufa.data.LanrotiaSingle

internal class ScrollToIndexCoroutine(
    private val gridState: LazyListState,
    private val scrollToState: MutableIntState,
    private val indexState: MutableIntState,
    private val works: List<LanrotiaSingle>,
    private val activity: SingleActivity,
    private val showPopupState: MutableState<BitmapFilter>
) : SuspendFunction0<Unit> {

    override suspend fun invoke() {
        if (scrollToState.intValue != indexState.intValue) {
            // The index is updated before the suspending scroll, so it already holds the target
            // while the scroll runs.
            indexState.intValue = scrollToState.intValue
            gridState.scrollToItem(scrollToState.intValue)
        }

        showPopup(works, activity, indexState, showPopupState)
    }
}

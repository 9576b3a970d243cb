/*
 * Toggles whether the image of the item at the current index is in the collection, then flips a
 * flag so observers can react.
 */
package app.lanrotia.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.account.CollectionStore
import com.galterel.shufa.ui.lanrotia.WorkActivity

internal class LoadBitmapCoroutine(
    private val activity: WorkActivity,
    private val indexState: MutableIntState,
    private val toggleState: MutableState<Boolean>
) : SuspendFunction0<Unit> {

    override suspend fun invoke() {
        CollectionStore.instance.toggleCollection(
            activity,
            activity.sourceType,
            activity.viewModel.itemAt(indexState.intValue).image
        )

        // The flag is flipped only after toggleCollection returns; if that call throws, the flag
        // stays unchanged.
        toggleState.value = !toggleState.value
    }
}

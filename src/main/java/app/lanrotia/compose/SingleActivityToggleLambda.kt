/*
 * Handles a tap on a single. Free singles open their work through the activity's router. Any other
 * single has its collection membership toggled, and the shared boolean state is flipped.
 */
package app.lanrotia.compose

import androidx.compose.runtime.MutableState
import app.account.CollectionStore
import app.account.CollectionType
import app.account.LanrotiaTextKt.isFree
import app.account.LanrotiaTextKt.workOfSingle
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity
import kotlinx.coroutines.CoroutineScope

class SingleActivityToggleLambda(
	private val single: LanrotiaSingle, private val activity: SingleActivity,
	private val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		if (isFree(single)) {
			activity.viewModel.router.openWork(
				activity, workOfSingle(single)
			)
		} else {
			CollectionStore.instance.toggleCollection(activity, CollectionType.Single, single)
			// The state is flipped locally rather than read back from the store, and it changes
			// only on this non-free branch.
			state.value = state.value.not()
		}
	}
}

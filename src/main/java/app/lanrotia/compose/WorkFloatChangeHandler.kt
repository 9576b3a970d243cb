/*
 * Turns a Float callback into a scroll step on a WorkActivity's lifecycle scope, run on the main
 * dispatcher.
 */
package app.lanrotia.compose

import androidx.lifecycle.lifecycleScope
import com.galterel.shufa.ui.lanrotia.WorkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkFloatChangeHandler(
    private val activity: WorkActivity,
    private val step: Int
) : (Float) -> Unit {
    override fun invoke(f: Float) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // The value f and the stored step go to WorkPageScroller.
            WorkPageScroller(activity, step, f, null).invokeSuspend(Unit)
        }
    }
}

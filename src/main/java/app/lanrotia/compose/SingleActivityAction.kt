/*
 * A single callable whose kind is fixed by the constructor used. Kind 0 sets the MutableIntState
 * to index, launches ScrollToPageTask on the activity's lifecycleScope on Main, and returns Unit.
 * Kind 1 returns pattern.find(text, index).
 */
package app.lanrotia.compose

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.lifecycleScope

private class SingleActivityAction(private val kind: Int, private val target: Any, private val argument: Any, private val index: Int) : Function0<Any?> {
    /**
     * Index comes first here but is stored last; for example, (3, activity, state) gives kind 0
     * with index 3.
     */
    constructor(index: Int, activity: com.galterel.shufa.ui.lanrotia.SingleActivity, state: MutableIntState) : this(0, activity, state, index)
    constructor(pattern: app.calligraphy.RegexPattern, text: String, index: Int) : this(1, pattern, text, index)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (argument as MutableIntState).intValue = index
            val activity = target as com.galterel.shufa.ui.lanrotia.SingleActivity
            app.helpers.CoroutineLauncher.launch(activity.lifecycleScope, kotlinx.coroutines.Dispatchers.Main, null, ScrollToPageTask(activity, argument))
            Unit
        }
        else -> (target as app.calligraphy.RegexPattern).find(argument as CharSequence, index)
    }
}

package app.dashboard

import androidx.compose.runtime.MutableState

import com.galterel.shufa.ui.tool.JiziActivity

/** Sets value either on a MutableState<Int> (mode 0) or on the JiziActivity view model's selected index. */
class StateValueSetter(val target: Any, val value: Int, val mode: Int) : () -> Unit {
    /**
     * Mode 0 needs target to be a MutableState<Int>; any other mode needs a JiziActivity, and a
     * wrong type throws ClassCastException.
     */
    override fun invoke() {
        when (mode) {
            0 -> (target as MutableState<Int>).value = value
            else -> {
                // itemHeight is read but unused; only the selected index changes.
                val itemHeight = JiziActivity.ItemHeight
                (target as JiziActivity).viewModel.selectedIndex.setIntValue(value)
            }
        }
    }
}

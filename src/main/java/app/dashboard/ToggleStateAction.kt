/*
 * Holds many click handlers in one class. The action number picks whether the shared state is set
 * to true, false or an empty string, flipped, or switched between colour modes.
 */
package app.dashboard

import androidx.compose.runtime.MutableState

import com.galterel.shufa.ui.tool.JiziActivity
import app.util.DateFormatter
import app.garranex.ColorMode
import app.garranex.ThemeMode
import app.files.ImageFiles
import app.verify.ui.isLoginCodeMode

/** Small click actions that set, clear or toggle a MutableState, chosen by action. */
class ToggleStateAction(val action: Int, val state: MutableState<Any>) : () -> Unit {
    /**
     * Every flip case casts the current value to Boolean, so the state must already hold a Boolean
     * there or a ClassCastException is thrown. Set cases overwrite whatever type was stored.
     */
    override fun invoke() {
        when (action) {
            0 -> state.value = true
            1 -> state.value = false
            2 -> state.value = !(state.value as Boolean)
            3 -> state.value = ""
            4 -> state.value = ""
            5 -> state.value = true
            6 -> state.value = false
            7 -> state.value = !(state.value as Boolean)
            8 -> state.value = true
            9 -> state.value = false
            10 -> state.value = false
            11 -> state.value = false
            12 -> state.value = false
            13 -> state.value = !(state.value as Boolean)
            14 -> state.value = false
            15 -> state.value = ""
            16 -> state.value = !(state.value as Boolean)
            17 -> { val itemHeight = JiziActivity.ItemHeight; state.value = !(state.value as Boolean) }
            18 -> { val itemHeight = JiziActivity.ItemHeight; state.value = !(state.value as Boolean) }
            19 -> { val itemHeight = JiziActivity.ItemHeight; state.value = false }
            20 -> state.value = true
            21 -> state.value = false
            22 -> state.value = !(state.value as Boolean)
            23 -> state.value = !(state.value as Boolean)
            24 -> state.value = ""
            25 -> state.value = !(state.value as Boolean)
            26 -> state.value = true
            27 -> state.value = false
            28 -> {
                // White becomes Black and any other mode becomes White, so an unknown mode always
                // ends up White.
                val next = if (DateFormatter.currentColorMode(state) == ColorMode.White) { ColorMode.Black } else { ColorMode.White }
                state.value = next
                // After the state changes, the new mode is also passed to ImageFiles.setPreference
                // under ThemeMode.BgColor.
                ImageFiles.setPreference(ThemeMode.BgColor, next)
            }
            else -> state.value = !isLoginCodeMode(state as MutableState<Boolean>)
        }
    }
}

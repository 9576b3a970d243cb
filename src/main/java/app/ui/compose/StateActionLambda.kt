/*
 * Each id maps to one fixed write on the shared MutableState: many ids just store true or false,
 * 20 clears it to an empty string, and any id above 28 or below 0 stores false.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import app.account.AppSettings
import app.lanrotia.compose.readFlag
import app.lanrotia.compose.setExpanded
import app.vision.AnalyzeState
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel

// Click actions that update a state holder; actionId selects the action.
class StateActionLambda(private val actionId: Int, private val state: MutableState<Any>) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> state.value = true
            1 -> state.value = false
            2 -> state.value = true
            3 -> state.value = false
            4 -> state.value = true
            5 -> state.value = false
            6 -> state.value = true
            7 -> state.value = false
            // Toggles such as 8, 17 and 18 cast the current value to Boolean, so the state must
            // already hold a Boolean or the cast throws.
            8 -> state.value = !(state.value as Boolean)
            9 -> state.value = !readFlag(state)
            10 -> state.value = true
            11 -> state.value = false
            12 -> state.value = true
            13 -> state.value = false
            14 -> state.value = false
            15 -> state.value = false
            16 -> state.value = false
            17 -> state.value = !(state.value as Boolean)
            18 -> state.value = !(state.value as Boolean)
            19 -> state.value = false
            20 -> state.value = ""
            21 -> state.value = true
            22 -> state.value = false
            23 -> state.value = false
            24 -> state.setExpanded(true)
            25 -> state.setExpanded(false)
            26 -> run {
                val settings = AppSettings
                // With no stored value the default true flips to false: the new value is saved
                // under showThumbnailBar, then published to WorkViewModel so observers see it, and
                // the menu is collapsed.
                val enabled = settings.getBoolean2("showThumbnailBar", true).not()
                settings.putBoolean2("showThumbnailBar", enabled)
                WorkViewModel.Companion.showThumbnailBar.value = enabled
                state.setExpanded(false)
            }
            27 -> run {
                val settings = AppSettings
                // Same sequence for imageScale, whose default false makes the first click turn
                // scaling on.
                val enabled = settings.getBoolean2("imageScale", false).not()
                settings.putBoolean2("imageScale", enabled)
                AnalyzeState.imageScaleState.value = enabled
                state.setExpanded(false)
            }
            28 -> state.value = true
            else -> state.value = false
        }
    }
}

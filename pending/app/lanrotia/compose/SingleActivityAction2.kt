/*
 * Runs one of three actions on a character when invoked as a no-argument function, picked by mode.
 * Mode 0 launches loadSingle on the IO dispatcher in the activity's lifecycle scope. Mode 1 opens
 * the character's work, a loading message or the photo viewer. Any other mode fills and shows a
 * report. Modes other than 0 then set the shared state to false.
 */
package app.lanrotia.compose

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.common.localizedString
import app.data.hasWork
import app.data.work
import app.message.showMessage
import app.text.chineseText
import app.util.cachedPhoto
import app.util.photoKey
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Actions on a single character of [SingleActivity], chosen by [mode]. */
class SingleActivityAction2(
    private val activity: SingleActivity,
    private val single: LanrotiaSingle,
    private val state: MutableState<Boolean?>,
    private val mode: Int
) : () -> Unit {

    /**
     * Argument order is swapped against the primary constructor, and mode is fixed at 1.
     */
    constructor(single: LanrotiaSingle, activity: SingleActivity, state: MutableState<Boolean?>) :
        this(activity, single, state, 1)

    override fun invoke() {
        when (mode) {
            0 -> activity.lifecycleScope.launch(Dispatchers.IO) { loadSingle(single, activity, state) }
            1 -> {
                // The photo check reads the view model's current index, not this single.
                if (single.hasWork()) {
                    activity.viewModel.dialogState.openWork(activity, single.work())
                } else if (cachedPhoto(photoKey(activity.viewModel.singles[activity.viewModel.currentIndex.intValue])) == null) {
                    // The photo of the current character is not available yet
                    showMessage(activity.viewModel.dialogState, localizedString("photo_loading"))
                } else {
                    activity.openPhoto(null)
                }
                // Reached after each of the three branches, the loading message included.
                state.value = false
            }
            else -> {
                // Prepare an erratum report for the current character
                activity.viewModel.reportText.value = chineseText("[\u52d8\u8bef]", "[\u52d8\u8aa4]") + single.id + "-" +
                    single.work().folder + "-" + single.index + "-" + single.chars + "\n"
                activity.viewModel.showReport.value = true
                state.value = false
            }
        }
    }
}

/*
 * Runs one menu action on a WorkViewModel, chosen by the action code fixed at construction. Code 0
 * prefills a correction note for the current page and sets isLoading. Codes 1 and 2 step to the
 * previous and next page, and any other code toggles isEditing. Every branch then closes the menu
 * through WorkMenuComposables.setExpanded(dialogState, false).
 */
package app.lanrotia.compose

import androidx.compose.runtime.MutableState
import app.account.LanrotiaTextKt.workOfImage
import app.helpers.LocaleText
import app.calligraphy.toggleState
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel

internal class WorkActionHandler(
    private val viewModel: WorkViewModel,
    private val dialogState: MutableState<Boolean>,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        // Each branch changes the view model first and closes the menu last.
        when (action) {
            // For example, image id 12, folder a, index 3 and file p.jpg give "[勘误]12-a-3-p.jpg"
            // plus a newline, or the same text with the other prefix LocaleText.pick can return.
            0 -> {
                // Reads the page shown, at currentIndex.
                val image = viewModel.getPage(viewModel.currentIndex.intValue).image
                // Prefill the correction note with the image's id, folder, index and file name
                viewModel.errorText.value = (
                        ((LocaleText.pick("[勘误]", "[勘誤]")) + image.id +
                                "-" + (
                                ((workOfImage(
                                    image,
                                )).folder) + "-") +
                                image.index + "-" + image.fileName + "\n"
                        ))
                viewModel.isLoading.value = (true)
                WorkMenuComposables.setExpanded(dialogState, false)
            }

            1 -> {
                viewModel.onPrevious()
                WorkMenuComposables.setExpanded(dialogState, false)
            }

            2 -> {
                viewModel.onNext()
                WorkMenuComposables.setExpanded(dialogState, false)
            }

            else -> {
                // Any code other than 0, 1 or 2, negatives included, lands here and flips
                // isEditing.
                toggleState((viewModel).isEditing)
                WorkMenuComposables.setExpanded(dialogState, false)
            }
        }
    }
}

/*
 * Acts as a dialog click handler. By variant, it runs the view model's primary action, reprocesses
 * the current bitmap, or runs the secondary action, and in every branch it then closes the dialog
 * by setting dialogState to false.
 */
package app.lanrotia.compose

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel

class AnalyzeDialogAction(
    private val analyzeViewModel: AnalyzeViewModel,
    private val dialogState: MutableState<Boolean>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                analyzeViewModel.primaryAction.invoke()
                dialogState.value = false
            }

            // If there is no current bitmap, processing is skipped, but the dialog still closes.
            1 -> {
                (analyzeViewModel.currentBitmap.value as Bitmap?)?.let {
                    analyzeViewModel.processBitmap(it, true)
                }
                dialogState.value = false
            }

            else -> {
                analyzeViewModel.secondaryAction.invoke()
                dialogState.value = false
            }
        }
    }
}

/*
 * Acts as a one-argument callback for SingleAnalyzeActivity whose behaviour is fixed by kind. Kind
 * 0 treats the argument as a Coil painter state. Any other kind ignores the argument and dismisses
 * the activity's dialog.
 */
package app.lanrotia.compose

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity
import coil.compose.AsyncImagePainter.State as PainterState
import coil.compose.AsyncImagePainter.State.Success as SuccessState

class SingleAnalyzeLambda(
    private val activity: SingleAnalyzeActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Once the image has loaded, hand it to the viewer as a bitmap.
            0 -> {
                val painterState = p1 as PainterState
                // Loading, empty and error states fall through without effect, so only a
                // successful load opens the viewer.
                if (painterState is SuccessState) {
                    val map = painterState.result.drawable.toBitmap(config = Bitmap.Config.ARGB_8888)
                    activity.getImageViewer().show(map, true)
                }
            }

            else -> activity.dismissDialog()
        }
    }
}

/*
 * Fits a bitmap into a container. It derives a display scale from the bitmap's and the container's
 * aspect ratios, stores that scale with the bitmap's unscaled size in shared state, then resets
 * the zoom state. A null bitmap leaves everything untouched.
 */
package app.lanrotia.compose

import android.graphics.Bitmap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import net.engawapg.lib.zoomable.ZoomState as BitmapScaleViewModel
import kotlin.math.min

internal class BitmapScaleCoroutine(private val bitmapState: MutableState<Bitmap?>, private val transformer: BitmapScaleViewModel, private val containerWidth: Int, private val containerHeight: Int, private val padding: Float, private val scale: Float, private val scaleState: MutableFloatState, private val sizeState: MutableState<Size>) : SuspendFunction0<Unit> {
    override suspend fun invoke() {
        bitmapState.value?.let { srcBitmap ->
            val width = srcBitmap.width.toFloat()
            val height = srcBitmap.height.toFloat()
            val aspectRatio = width / height
            val containerAspectRatio = containerWidth.toFloat() / containerHeight
            // Only the relatively wider side is bounded, and the result never exceeds scale. For
            // example, a 2000x1000 bitmap in a 1000x1500 container with padding 40 and scale 1
            // gives min(960, 2000)/2000 = 0.48.
            val finalScale = if (aspectRatio > containerAspectRatio) {
                val scaledWidth = min(containerWidth - padding, width * scale)
                scaledWidth / width
            } else {
                val scaledHeight = min(containerHeight - padding, height * scale)
                scaledHeight / height
            }

            scaleState.floatValue = finalScale
            sizeState.value = Size(
                srcBitmap.width.toFloat(),
                srcBitmap.height.toFloat()
            )
            
            transformer.reset()
        }
    }
}

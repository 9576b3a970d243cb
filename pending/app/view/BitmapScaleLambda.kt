/*
 * Turns an image-load result into a display bitmap and, once, into a display size and zoom scales.
 * On every success it stores a bitmap in bitmapState, passing it through transform first when
 * isVipOnly(single) holds. Separately, whenever a painter exists and currentSize(sizeState)
 * reports an empty size, it derives a size from the painter's intrinsic size and writes it to
 * sizeState, which ends that branch on later calls. It then updates scaleParams and
 * defaultScaleState and hands the size to zoomState, with refresh() called last.
 */
package app.view

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import app.account.BitmapFilter
import app.account.isVipOnly
import app.image.PainterState
import app.image.SuccessState
import com.galterel.shufa.data.LanrotiaSingle
import app.zoom.BitmapScaleViewModel
import androidx.core.graphics.drawable.toBitmap

class BitmapScaleLambda(
    private val single: LanrotiaSingle,
    private val transform: BitmapFilter,
    private val bitmapState: MutableState<Bitmap?>,
    private val containerSize: Size,
    private val scaleParams: PhotoViewConfig,
    private val zoomState: BitmapScaleViewModel,
    private val sizeState: MutableState<Size>,
    private val defaultScaleState: MutableFloatState
) : (PainterState) -> Unit {
    override fun invoke(state: PainterState) {
        if (state is SuccessState) {
            val bitmap = state.result.drawable.toBitmap(
                config = Bitmap.Config.ARGB_8888
            )
            bitmapState.value = if (isVipOnly(single)) {
                transform
                    .apply(bitmap, single)
                    .copy(Bitmap.Config.ARGB_8888, false)
            } else {
                bitmap
            }
        }

        state.painter?.let { painter ->
            if (currentSize(sizeState).isEmpty()) {
                val r = painter.intrinsicSize
                val originalWidth = r.width
                val originalHeight = r.height

                val targetWidth = if (isVipOnly(single)) {
                    originalWidth
                } else {
                    // Non-VIP images are widened to at least 65% of the container width, keeping
                    // aspect ratio. Intrinsic 200x100 in a 1000-wide container becomes 650x325,
                    // while an 800-wide image stays 800.
                    maxOf(originalWidth, containerSize.width * 0.65f)
                }
                val scale = targetWidth / originalWidth
                val targetHeight = originalHeight * scale
                sizeState.value = Size(targetWidth, targetHeight)

                val size = currentSize(sizeState)
                val density = Resources.getSystem().displayMetrics.density
                // The padding is treated as dp and converted with the system density, and it is
                // taken off both sides of each axis.
                val containerWidth = containerSize.width - scaleParams.defaultPadding * 2f * density
                val containerHeight = containerSize.height - scaleParams.defaultPadding * 2f * density
                val widthScale = containerWidth / size.width
                val heightScale = containerHeight / size.height
                // This test uses the unpadded container, while the scales above use the padded
                // one. An image at least as large as the container keeps scale 1 and is not
                // shrunk. Container 1000x1500 with padding 16 at density 2.5 pads to 920x1420, so
                // a 650x325 size fits with min(1.415, 4.37, maxScale).
                val exceedsContainer = size.width >= containerSize.width || size.height >= containerSize.height
                val fittingScale = if (exceedsContainer) {
                    1.0f
                } else {
                    minOf(heightScale, widthScale, scaleParams.maxScale)
                }
                scaleParams.defaultScale = fittingScale
                scaleParams.minScale = minOf(fittingScale, scaleParams.minScale)
                // This must follow the minScale update, which can only lower minScale. With
                // minScale 1 and maxScale 3, mediumScale becomes 2.
                scaleParams.mediumScale = (scaleParams.minScale + scaleParams.maxScale) / 2f
                defaultScaleState.floatValue = scaleParams.defaultScale
                zoomState.size = currentSize(sizeState)
                zoomState.refresh()
            }
        }
    }
}

/*
 * Draws the bitmap held in bitmapState, sized and scaled from the shared states. A LaunchedEffect
 * keyed on the bitmap runs BitmapScaleCoroutine with the box's maximum width and height, a 40 dp
 * padding converted to pixels, the value 5f, and the scale and size states. A new bitmap therefore
 * restarts that coroutine, while the Image reads sizeState and scaleState again on each
 * recomposition.
 */
package app.lanrotia.compose

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.calligraphy.clickableSimple
import app.calligraphy.dpSize
import app.calligraphy.toPx
import app.theme.LazyThemeValue
import net.engawapg.lib.zoomable.ZoomState as BitmapScaleViewModel
import net.engawapg.lib.zoomable.zoomable

class AnalyzePhotoContent(
    private val source: BitmapScaleViewModel,
    private val bitmapState: MutableState<Bitmap?>,
    private val scaleState: MutableFloatState,
    private val sizeState: MutableState<Size>
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(p1: BoxWithConstraintsScope) {
        val bitmap = bitmapState.value
        val padding = 40.dp.toPx()
        val widthConstraints = p1.constraints.maxWidth
        val heightConstraints = p1.constraints.maxHeight

        // The effect is keyed only on the bitmap, so a change in constraints alone does not
        // restart it, and the coroutine keeps the width and height it captured.
        LaunchedEffect(bitmap) {
            BitmapScaleCoroutine(
                bitmapState,
                source,
                widthConstraints,
                heightConstraints,
                padding,
                5f,
                scaleState,
                sizeState
            )()
        }

        // Nothing is drawn while the bitmap is null or already recycled.
        if (bitmap != null && bitmap.isRecycled.not()) {
            val size = sizeState.value.dpSize()
            Image(
                bitmap.asImageBitmap(),
                null,
                Modifier
                    .size(size)
                    .scale(scaleState.floatValue)
                    .zoomable(source, false)
                    .clickableSimple {}
            )
        }
    }
}

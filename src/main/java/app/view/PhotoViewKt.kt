/*
 * Shows one LanrotiaSingle image centered in a full-size box, scaled to fit a packed container
 * size, rotated and zoomable. Coil loads the URL from pageTitle. Its success callback copies the
 * drawable into a software bitmap, stores the pixel size and computes the fit scale. These
 * remembered states then drive an Image drawn over the AsyncImage.
 */
package app.view

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import app.account.BitmapFilter
import store.isVipOnly
import app.calligraphy.clickableSimple
import app.calligraphy.dpSize
import app.util.imageUrl
import app.util.vipImageUrl
import coil.compose.AsyncImage
import com.galterel.shufa.data.LanrotiaSingle
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import java.io.File
import kotlin.math.min

@Composable
fun PhotoView(
    single: LanrotiaSingle,
    onClickImage: () -> Unit,
    onClickOutside: () -> Unit,
    containerSize: Long,
    rotation: Int,
    type: BitmapFilter,
    config: PhotoViewConfig = PhotoViewConfig()
) {
    val pageTitle = single.pageTitle
    // Keyed on pageTitle, so the size and scale go back to zero and 1 when the URL changes; the
    // zoom state and the bitmap below have no key.
    val displaySize = remember(pageTitle) { mutableStateOf(Size.Zero) }
    val targetScale = remember(pageTitle) { mutableFloatStateOf(1f) }

    // Users can zoom to at most twice the fitted size.
    val state = rememberZoomState(maxScale = 2f)
    val imageBitmap = remember { mutableStateOf<Bitmap?>(null) }

    // Taps on the box go to onClickOutside, and the image has its own click handler for
    // onClickImage.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickableSimple { onClickOutside() },
        contentAlignment = Alignment.Center
    ) {
        // Hardware bitmaps are turned off so the drawable converts to a readable ARGB_8888 bitmap.
        // The fit scale is the smaller of the width and height ratios: a 1080 by 1920 container
        // and a 2160 by 1920 bitmap give min(0.5, 1.0) = 0.5.
        AsyncImage(
            model = coilImageRequest(pageTitle)
                .allowConversionToBitmap(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .allowHardware(false)
                .build(),
            contentDescription = null,
            onSuccess = { success ->
                val bitmap = success.result.drawable.toBitmap()
                imageBitmap.value = bitmap
                displaySize.value = Size(bitmap.width.toFloat(), bitmap.height.toFloat())
                // containerSize packs the width in the high and the height in the low 32 bits
                targetScale.floatValue =
                    min((containerSize shr 32).toInt() / displaySize.value.width,
                        (containerSize and 0xFFFFFFFFL).toInt() / displaySize.value.height)
            },
            contentScale = ContentScale.Inside
        )

        // The overlay appears only after a successful load, and it is skipped if the bitmap was
        // recycled, because drawing a recycled bitmap throws.
        imageBitmap.value?.let { bitmap ->
            if (!bitmap.isRecycled) {
                // The image is sized from the bitmap's pixel dimensions through dpSize and then
                // scaled by the fit factor. Any zoom applies on top of that fit, and the rotation
                // is in degrees.
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(displaySize.value.dpSize())
                        .scale(targetScale.floatValue)
                        .zoomable(state, isVipOnly(single))
                        .clickableSimple { onClickImage() }
                        .layoutId(type)
                        .rotate(rotation.toFloat())
                )
            }
        }
    }
}



/**
 * Picks vipImageUrl for VIP-only items and imageUrl otherwise. PhotoView uses this value both as
 * the Coil request and as the key that resets size and scale.
 */
val LanrotiaSingle.pageTitle: String
    get() = if (isVipOnly(this)) vipImageUrl(this) else imageUrl(this)


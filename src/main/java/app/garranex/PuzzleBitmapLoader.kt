/*
 * Downloads each puzzle item's image in order, composes them into one bitmap with the layout
 * options picked in the UI, and publishes the result. A loading dialog is shown first and
 * dismissed only after bitmapState and loadedState are set. The requests run one after another
 * inside this suspend call. Each array slot matches the item at the same index.
 */
package app.garranex

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.core.graphics.drawable.toBitmap
import app.calligraphy.HostRedirect
import app.calligraphy.UiHelper
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import com.galterel.shufa.ui.tool.PuzzleViewModel
import okhttp3.OkHttpClient

/**
 * 加载碑帖图片并合成拼字图
 */
suspend fun PuzzleBitmapLoader(
    model: PuzzleViewModel,
    context: Context,
    imageSize: Int,
    inputState: MutableState<Int>,
    fontSizeState: MutableState<Int>,
    paletteState: MutableState<ColorMode>,
    sizeState: MutableState<Int>,
    bitmapState: MutableState<Bitmap?>,
    loadedState: MutableState<Boolean>
) {
    val confirmDialog = model.confirmDialogState
    val puzzleItems = model.puzzleItems
    // More than 20 items selects the large-collection message; 20 or fewer selects the normal
    // progress message.
    val loadingMsg = UiHelper.toLocalVariant(if (puzzleItems.size > 20) "loading_large_chars" else "loading_progress")
    confirmDialog.show(loadingMsg)
    // One loader serves every request, and its OkHttp client routes each call through
    // HostRedirect.
    val loader = ImageLoader.Builder(context).okHttpClient { OkHttpClient.Builder().addInterceptor(HostRedirect).build() }.build()
    val total = puzzleItems.size
    // The array starts full of nulls, so a failed download leaves null at its own index and the
    // other images keep their positions.
    val resources = arrayOfNulls<Bitmap>(total)
    for (i in 0 until total) {
        val url = model.puzzleItems[i].url
        var bitmap: Bitmap? = null
        // Turning hardware bitmaps off gives pixels that can be read and drawn into the combined
        // image. The size asks for a decode at imageSize pixels square.
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .size(Size(Dimension.Pixels(imageSize), Dimension.Pixels(imageSize)))
            .listener(onSuccess = { _, result -> bitmap = result.drawable.toBitmap() })
            .build()
        // execute suspends until the request finishes. The success listener has already set bitmap
        // by then. On failure it stays null and that slot is left empty.
        loader.execute(request)
        resources[i] = bitmap
    }
    // The tabs hold the index of the picked option.
    val processedBitmap = model.selectionMode.value.combine(
        singlesPerLine = ThemeMode.primaryOptions[inputState.value],
        margin = UiHelper.dpToPxInt(ThemeMode.secondaryOptions[fontSizeState.value]),
        background = paletteState.value.color,
        items = resources,
        spacing = UiHelper.dpToPxInt(ThemeMode.tertiaryOptions[sizeState.value])
    )
    // The composed bitmap is stored before the loaded flag turns true, so anything reacting to
    // that flag already finds the image.
    bitmapState.value = processedBitmap
    loadedState.value = true
    model.confirmDialogState.dismiss()
}

/*
 * Runs every image operation on the source bitmap, and also every analyze profile when
 * includeOriginal is set. Results are collected in a map keyed by the operation or profile object,
 * and any with centroid analysis enabled are adjusted first. It then switches to the main
 * dispatcher and publishes the map into the view model's state.
 */
package app.lanrotia.compose

import android.graphics.Bitmap
import app.util.CoroutineUtils
import app.vision.AnalyzeProfile
import app.vision.ImageOperation
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun applyFiltersSuspend(origin: Bitmap, includeOriginal: Boolean, viewModel: AnalyzeViewModel) {
    val bitmaps = HashMap<Any, Bitmap>()
    ImageOperation.all.forEach {
        var bitmap = it.process(origin, null)
        if (isCentroidAnalyzeEnabled(it)) {
            bitmap = CoroutineUtils.adjustBitmap(bitmap)
        }
        bitmaps[it] = bitmap
    }
    if (includeOriginal) {
        AnalyzeProfile.all.forEach {
            var bitmap = it.analyze(viewModel.folder, origin)
            if (isCentroidAnalyzeEnabled(it)) {
                bitmap = CoroutineUtils.adjustBitmap(bitmap)
            }
            bitmaps[it] = bitmap
        }
    }
    withContext(Dispatchers.Main) {
        viewModel.state.update {
            // Discards the result if the raw bitmap changed while filtering, so stale output never
            // replaces that of a newer image.
            if (it.rawBitmap != origin) return@update it
            val next = it.copy(
                filteredBitmaps = bitmaps,
                filteredReady = true
            )
            if (includeOriginal) next.copy(filterOriginalReady = true) else next
        }
    }
}

/*
 * Decodes an image file into a bitmap and hands the outcome to the UI on the main dispatcher. A
 * failed decode goes to ArticleErrorReporter with the load state, and a successful one to
 * PdfImageFitter with an untiled image source.
 */
package com.galterel.shufa.ui.article

import android.graphics.BitmapFactory
import app.view.LoadProgressState
import com.davemorrissey.labs.subscaleview.ImageSource
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class LoadImageCoroutine(
    private val file: File,
    private val state: LoadProgressState,
    private val activity: PdfActivity,
    private val holder: PdfActivity.ImageViewHolder,
) {
    suspend fun load() {
        val bitmap = BitmapFactory.decodeFile(file.path)
        // decodeFile returns null when the file can't be decoded, so that case is reported as an
        // error instead of shown.
        if (bitmap == null) {
            withContext(Dispatchers.Main, ArticleErrorReporter(state, null) as suspend CoroutineScope.() -> Unit)
        }
        else {
            // The state's callbacks become no-ops before the bitmap is shown, so later progress,
            // completion or error events leave this holder alone.
            state.onProgress = { _, _ -> }
            state.onComplete = {}
            state.onError = {}
            val imageSource =
                ImageSource.bitmap(bitmap).tilingDisabled()
            withContext(Dispatchers.Main, PdfImageFitter.create(activity, holder, bitmap, imageSource) as suspend CoroutineScope.() -> Unit)
        }
    }
}

/*
 * Rebinds the image holder to its stored load state once an image file is ready; the file itself
 * isn't read.
 */
package com.galterel.shufa.ui.article

import app.view.LoadProgressState
import java.io.File

class ImageLoadedCallback(
    private val holder: PdfActivity.ImageViewHolder,
    private val state: LoadProgressState,
) : (File) -> Unit {
    override fun invoke(file: File) {
        holder.bindState(state)
    }
}

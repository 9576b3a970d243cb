/*
 * When the download finishes, this rebinds the holder's image from the shared load state, not from
 * the file it is given.
 */
package com.galterel.shufa.ui.lanrotia

import app.view.LoadProgressState
import java.io.File

class DownloadedFileCallback(
    private val holder: WorkActivity.ImageViewHolder,
    private val state: LoadProgressState
) : (File) -> Unit {
    override fun invoke(file: File) {
        val index: Int = WorkActivity.ZERO_INDEX
        holder.bindImage(txtImg = state)
    }
}

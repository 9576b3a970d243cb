/*
 * Progress callback for an image download: it shows the loading layout and gif, hides the image,
 * and writes the state's progress text.
 */
package com.galterel.shufa.ui.article

import app.calligraphy.setHtmlText
import app.calligraphy.setVisible
import app.view.LoadProgressState

class ShowLoadingRenderer(
    private val holder: PdfActivity.ImageViewHolder,
    private val state: LoadProgressState,
) : (Long, Long) -> Unit {
    override fun invoke(totalSize: Long, downloadedSize: Long) {
        val binding = holder.binding
        binding.loadingLayout.setVisible(true)
                binding.imageView.setVisible(false)
                binding.gifLoading.setVisible(true)
                binding.progress.setHtmlText(state.progressText())
                // The error renderer makes this text clickable for retry, so loading turns that
                // off again.
                binding.progress.isClickable = false
    }
}

/*
 * Progress callback for a download. On each update it shows the loading layout and GIF, hides the
 * image, and writes the load state's progress text into the prompt.
 */
package com.galterel.shufa.ui.lanrotia

import app.calligraphy.setHtmlText
import app.calligraphy.setVisible
import app.view.LoadProgressState

class LoadingProgressUpdater(
    private val holder: WorkActivity.ImageViewHolder,
    private val state: LoadProgressState
) : (Long, Long) -> Unit {
    override fun invoke(transferredBytes: Long, totalBytes: Long) {
        holder.binding.loadingLayout.setVisible(true)
        holder.binding.imageView.setVisible(false)
        holder.binding.gifLoading.setVisible(true)
        holder.binding.progress.setHtmlText(state.progressText())
        // Keeps the prompt from responding to taps while downloading, even if DownloadErrorHandler
        // attached a retry listener after an earlier failure.
        holder.binding.progress.isClickable = false
    }
}

/*
 * Handles a failed download, which arrives as an error message. It hides the loading GIF, shows
 * the loading layout with a red, localized retry prompt, and makes that prompt clickable through
 * DeleteClickListener.
 */
package com.galterel.shufa.ui.lanrotia

import app.calligraphy.setHtmlText
import app.calligraphy.setVisible
import app.calligraphy.toLocalVariant as toLocalized
import app.ui.compose.DeleteClickListener
import app.view.LoadProgressState

class DownloadErrorHandler(
    private val holder: WorkActivity.ImageViewHolder,
    private val activity: WorkActivity,
    private val state: LoadProgressState
) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        holder.binding.gifLoading.setVisible(false)
        holder.binding.loadingLayout.setVisible(true)
        holder.binding.progress.setHtmlText("<font color='#FF0000'>" + "download_error_click_retry".toLocalized() + "</font>")
        // Setting the listener makes the prompt clickable again; LoadingProgressUpdater turns
        // clickability off during later progress updates.
        holder.binding.progress.setOnClickListener(DeleteClickListener(activity, state, 1))
    }
}

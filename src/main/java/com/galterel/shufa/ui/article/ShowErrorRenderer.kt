/*
 * Error callback for an image load: it hides the loading gif and turns the progress text into a
 * red, localized retry message that can be tapped.
 */
package com.galterel.shufa.ui.article

import app.calligraphy.setHtmlText
import app.calligraphy.setVisible
import app.calligraphy.toLocalVariant
import app.ui.compose.DeleteClickListener
import app.view.LoadProgressState

class ShowErrorRenderer(
    private val holder: PdfActivity.ImageViewHolder,
    private val activity: PdfActivity,
    private val state: LoadProgressState,
) : (String) -> Unit {
    override fun invoke(it: String) {
        val binding = holder.binding
        binding.gifLoading.setVisible(false)
                binding.progress.setHtmlText(
                    "<font color='#FF0000'>" +
                            "download_error_click_retry".toLocalVariant() + "</font>"
                )
                // Setting a click listener makes the text clickable again, and the tap goes to
                // DeleteClickListener with this activity, state and 0.
                binding.progress.setOnClickListener(DeleteClickListener(activity, state, 0))        }
}

package com.galterel.shufa.ui.lanrotia

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import com.galterel.shufa.databinding.SingleItemBinding
import app.account.bookTitle
import app.account.isFree
import app.account.workOfSingle
import helper.isRichText
import helper.setRichText
import app.calligraphy.setVisible
import app.view.buildImageRequest
import image.pageTitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lanrotia.compose.VipHdBadge
import app.lanrotia.compose.SingleFileListener
import util.localFile

/**
 * One page per single in the view model's strokes2. Holders are SingleActivity.SingleViewHolder.
 */
class SingleActivityAdapter(val activity: SingleActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return activity.viewModel.strokes2.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val single = activity.viewModel.strokes2[position]
        val h = holder as SingleActivity.SingleViewHolder
        single.fileName
        h.binding.singleImage.scale
        h.binding.singleImage.paddingEnd
        h.binding.singleImage.paddingTop
        val info = single.workOfSingle().bookTitle()
        // Titles that isRichText accepts are set as rich text; others are set as plain text.
        if (isRichText(info)) {
            h.binding.imageInfo.setRichText(info)
        } else {
            h.binding.imageInfo.text = info
        }
        h.binding.vipHd.setContent { VipHdBadge() }
        h.binding.vipHd.setVisible(single.isFree())
        // A VIP-only single can't be zoomed: it is shown at its reduced size only.
        h.binding.singleImage.isZoomEnabled = !single.isFree()
        val file = localFile(single.pageTitle())
        // A file already on disk is decoded on the IO dispatcher. Otherwise the image loader
        // fetches it, and the listener binds the result into this holder.
        if (file != null) {
            activity.lifecycleScope.launch(Dispatchers.IO, block = SingleBitmapLoader(file, single, activity, h))
        } else {
            (activity.imageLoader.value as ImageLoader).enqueue(
                buildImageRequest(activity, (single).pageTitle())
                    .listener(SingleFileListener(single, h))
                    .build(),
            )
        }
    }

    /**
     * The image view is recycled when its holder leaves the screen, before the holder is bound to
     * another position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as SingleActivity.SingleViewHolder).binding.singleImage.recycle()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = SingleItemBinding.inflate(activity.layoutInflater, parent, false)
        return activity.SingleViewHolder(binding)
    }
}

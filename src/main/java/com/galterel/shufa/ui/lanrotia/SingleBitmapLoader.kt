/*
 * Decodes a single's image file and hands it to SingleImageFitter on the main thread, along with
 * its aspect ratio and original size. Singles that are not free are first passed through the
 * activity's current filter. Any exception, including the one raised when decodeFile yields null,
 * falls back to SingleImageLoader with the same file.
 */
package com.galterel.shufa.ui.lanrotia

import android.graphics.BitmapFactory
import com.galterel.shufa.data.LanrotiaSingle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.account.isFree
import app.lanrotia.compose.filter
import kotlinx.coroutines.CoroutineScope
import java.io.File

class SingleBitmapLoader(
    private val file: File,
    private val single: LanrotiaSingle,
    private val activity: SingleActivity,
    private val holder: SingleActivity.SingleViewHolder
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the loader be passed directly as a coroutine body; the scope argument is not used.
     */
    override suspend fun invoke(p1: CoroutineScope) = load()

    suspend fun load() {
        try {
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            val originWidth = bitmap.width
            val originHeight = bitmap.height
            // The ratio is width over height of the unfiltered bitmap; for example, 600×800 gives
            // 0.75.
            val scale = bitmap.width * 1.0f / bitmap.height
            val finalBitmap = if (single.isFree()) bitmap else activity.filterSink.value.filter(bitmap, single)
            withContext(
                Dispatchers.Main,
                SingleImageFitter(activity, holder, finalBitmap, scale, originWidth, originHeight)
            )
        } catch (e: Exception) {
            withContext(Dispatchers.Main, SingleImageLoader(holder, file))
        }
    }
}

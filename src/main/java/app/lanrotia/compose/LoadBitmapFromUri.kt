/*
 * Decodes an image from a content URI on the caller's coroutine context. It then switches to the
 * main thread to show the bitmap on the analyze activity, or to show an error if decoding fails.
 */
package app.lanrotia.compose

import android.net.Uri
import android.provider.MediaStore
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadBitmapFromUri(activity: SingleAnalyzeActivity, imageUri: Uri) {
    try {
        // Any Exception thrown while reading or decoding the URI leads to the error branch, not
        // just a missing file.
        val bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, imageUri)

        withContext(Dispatchers.Main) {
            activity.showAnalyzeBitmap(bitmap)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            activity.showOpenImageError()
        }
    }
}

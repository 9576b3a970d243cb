package app.lanrotia.compose

import android.content.Intent
import android.provider.MediaStore
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The analysis screen's own actions, branches 0 (save the result) and 1 (pick a photo from the
 * gallery) of ActivityActionReference before, whose other branches act on WorkActivity; the
 * screen hands itself first.
 */
fun ActivityActionReference(activity: SingleAnalyzeActivity, branch: Int): () -> Unit = {
    when (branch) {
            // The activity cast fails with ClassCastException if the branch and activity type do
            // not match.
            0 -> (activity as SingleAnalyzeActivity).requestPermissionsHelper(null)

            1 -> {
                val homeActivity = activity as SingleAnalyzeActivity
                val photo = Intent(Intent.ACTION_PICK)
                photo.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                // Opens the image picker; the result comes back under the activity's own request
                // code.
                homeActivity.startActivityForResult(photo, homeActivity.requestCode)
            }
    }
}

@Suppress("UNCHECKED_CAST")
fun SaveAnalyzedBitmap(activity: SingleAnalyzeActivity) = SaveAnalyzedBitmap(activity, null) as suspend CoroutineScope.() -> Unit

fun SingleAnalyzeLambda(activity: SingleAnalyzeActivity) = SingleAnalyzeLambda(activity, 0)

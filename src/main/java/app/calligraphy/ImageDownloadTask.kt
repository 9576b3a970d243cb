/*
 * Launches a background download of one image on the IO dispatcher unless a job for it is still
 * active. Size information comes from a shared cache or from the repository, and the new job is
 * recorded in repository.tasks with its start time.
 */
package app.calligraphy

import app.view.DownloadListener
import com.galterel.shufa.data.LanrotiaImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class ImageDownloadTask(
    private val image: LanrotiaImage,
    private val repository: DownloadManager,
    private val callback: DownloadListener
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            val imageInfo = DownloadManager.jobsById[image.id]
                ?: repository.fetchTask(image)
            val previousWorkInfo = repository.tasks[image]
            if (previousWorkInfo != null && previousWorkInfo.job.isActive) {
                // A download for this image is still running.
                return
            }
            // Reached only when the previous job is no longer active, so this just waits for it to
            // finish before replacing it.
            previousWorkInfo?.job?.let { it.cancelAndJoin() }

            val job = scope.launch(Dispatchers.IO, block = ImageDownloadCoroutine(repository, image, imageInfo, callback, null) as suspend CoroutineScope.() -> Unit)
            // The job is keyed by the image object, while the info cache above is looked up by
            // image.id.
            repository.tasks[image]= ImageJob(job, System.currentTimeMillis())
        } catch (e: Exception) {
            // Any failure, including fetching the info, goes to the callback instead of being
            // thrown.
            callback.onError(e.message ?: "Unknown")
        }
    }
}

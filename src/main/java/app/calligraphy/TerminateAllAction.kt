/*
 * Force-stops every active download of a DownloadManager and then forgets all of its tasks.
 */
package app.calligraphy

import kotlinx.coroutines.cancelAndJoin

class TerminateAllAction(private val manager: DownloadManager) {
    suspend fun terminateAll() {
        manager.tasks.values
            .forEach { imageJob ->
                if (imageJob.job.isActive) {
                    imageJob.apply {
                        // The status is set before the cancel so the download read loop sees it at
                        // its next chunk.
                        status = TaskState.ForceTerminated
                        println("terminate $imageJob")
                        job.cancelAndJoin()
                    }
                }
            }
        println("terminate end")
        // The map is cleared only after each active job has been joined.
        manager.tasks.clear()
    }
}

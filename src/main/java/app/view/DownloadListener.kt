package app.view

import java.io.File

/** Hears how a page-image download of app.calligraphy.DownloadManager goes. */
interface DownloadListener {
    fun onProgress(done: Long, total: Long)
    fun onComplete(file: File)
    fun onError(message: String)
}

package app.view

import java.io.File

/** Hands the events of a page-image download on to the page's state and callbacks. */
class LoadProgressCallback(private val state: LoadProgressState) : DownloadListener {
    override fun onProgress(done: Long, total: Long) {
        state.loading.value = true
        state.loadedBytes.longValue = done
        state.totalBytes.longValue = total
        state.onProgress(done, total)
    }

    override fun onComplete(file: File) {
        state.loading.value = false
        state.onComplete(file)
    }

    override fun onError(message: String) {
        state.loading.value = false
        state.message.value = message
        state.onError(message)
    }
}

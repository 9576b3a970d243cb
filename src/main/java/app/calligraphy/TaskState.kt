package app.calligraphy

/** Where one page-image download of [DownloadManager] stands. */
enum class TaskState { FirstDownloading, Finished, ForceTerminated }

/*
 * Downloads calligraphy images into a local cache, resuming partial .tmp files with an HTTP Range
 * request and moving each to its final path only after an optional MD5 check. request() answers at
 * once from an existing file, or else launches an ImageDownloadTask in the lifecycle scope;
 * download() does the blocking transfer and verifyAndMove() finishes it. The tasks map and
 * currentImage are shared state: the read loop polls a task's status to stop on force termination,
 * and it slows or abandons transfers for images away from currentImage. Each completed download
 * moves currentImage to the nearest task that is still active.
 */
package app.calligraphy

import app.account.ImageQuality
import app.files.ImageFiles
import app.util.imageUrl
import app.view.DownloadListener
import app.view.LoadProgressState
import com.galterel.shufa.data.LanrotiaImage
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.NoSuchAlgorithmException
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadManager(private val lifecycleScope: CoroutineScope) {
    /**
     * TerminateAllAction sets the statuses held here, and the read loop in download() reads them
     * after each chunk.
     */
    val tasks = HashMap<LanrotiaImage, ImageJob>()
    var imageQuality = ImageQuality.JpgCompressed
    /**
     * This is the image the user is focused on; downloads of other images are throttled, or
     * abandoned when their index is more than 2 away.
     */
    var currentImage: LanrotiaImage? = null

    suspend fun fetchTask(lanrotiaImage: LanrotiaImage) = withContext(Dispatchers.IO) {
        ImageSizeFetcher(this@DownloadManager, lanrotiaImage).fetch()
    }.also {
        // The size info goes into the shared companion map under the image id.
        DownloadManager.jobsById[lanrotiaImage.id] = it
    }

    /**
     * This is a blocking call, and it resumes from whatever the .tmp file beside the destination
     * already holds.
     */
    fun download(lanrotiaImage: LanrotiaImage, imageInfo: ImageInfo, callback: DownloadListener) {
        val dstFile = ImageFiles.localFile(lanrotiaImage, imageQuality)
        val tempFile = File("${dstFile.absolutePath}.tmp")
        val totalSize = imageInfo.size
        var connection: HttpURLConnection? = null
        var bufferedOutputStream: FileOutputStream? = null
        var inputStream: InputStream? = null
        var bufferedInputStream: BufferedInputStream? = null
        try {
            if (dstFile.exists()) {
                dstFile.delete()
            }
            if (!tempFile.exists()) {
                tempFile.parentFile?.mkdirs()
                tempFile.createNewFile()
            }
            // For example, 300000 bytes already on disk of 1000000 means the request starts at
            // 300000; an equal length skips the network and goes straight to verification, and a
            // longer file is stale and restarted from zero.
            var fileSize = tempFile.length()
            if (fileSize > totalSize) {
                tempFile.delete()
                tempFile.createNewFile()
                fileSize = 0
            } else if (fileSize == totalSize) {
                verifyAndMove(tempFile, imageInfo, dstFile, callback, lanrotiaImage)
                return
            } else if (fileSize != 0L) {
                callback.onProgress(fileSize, imageInfo.size)
            }
            // Append mode keeps the bytes already downloaded.
            bufferedOutputStream = FileOutputStream(tempFile, true)
            connection = URL(HostRedirect.url(imageUrl(lanrotiaImage, imageQuality))).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Range", "bytes=${fileSize}-${totalSize}")
            connection.useCaches = false
            connection.connect()
            inputStream = connection.inputStream
            bufferedInputStream = BufferedInputStream(inputStream, 1024 * 128)
            val buffer = ByteArray(1024 * 64)
            var readLength = 0
            var lastProgress = fileSize
            // The loop ends once read returns -1 at the end of the stream.
            while (bufferedInputStream.read(buffer, 0, buffer.size).also { readLength = it } > 0)  {
                bufferedOutputStream.write(buffer, 0, readLength)
                fileSize += readLength
                // Below 1 MB every read is reported, afterwards only every 70 KB
                if (fileSize < 1024 * 1024 || abs(fileSize - lastProgress) >= 1024 * 70) {
                    val message = "[${Thread.currentThread().name}] ${lanrotiaImage.fileName} read: ${fileSize*1.0 / totalSize}"
                    println(message)
                    lastProgress = fileSize
                    callback.onProgress(fileSize, imageInfo.size)
                }
                val status = tasks[lanrotiaImage]?.status
                // TerminateAllAction sets this status because cancelling the coroutine does not
                // stop this blocking loop.
                if (status == TaskState.ForceTerminated) {
                    throw RuntimeException("force terminate ${lanrotiaImage.index}")
                }
                val current = currentImage
                if (current != null && current != lanrotiaImage) {
                    // For example, with current index 10, image 13 is aborted (distance 3), while
                    // image 12 keeps going but sleeps 100 ms after every chunk.
                    if (abs(current.index - lanrotiaImage.index) > 2) {
                        throw AppException("Far from current image, ${lanrotiaImage.index} terminate download")
                    }
                    Thread.sleep(100)
                }

            }
            bufferedOutputStream.flush()
            callback.onProgress(fileSize, imageInfo.size)
            verifyAndMove(tempFile, imageInfo, dstFile, callback, lanrotiaImage)
        } catch (e: AppException) {
        } finally {
            connection?.apply {
                disconnect()
            }
            try {
                bufferedOutputStream?.flush()
                bufferedOutputStream?.close()
                bufferedInputStream?.close()
                inputStream?.close()
            } catch (e: Exception) {
                println(e)
            }
            // The task is marked Finished on success, on abort and on failure alike, so
            // updateCurrentImage no longer counts it.
            tasks[lanrotiaImage]?.status = TaskState.Finished
        }
    }

    private fun verifyAndMove(tmpFile: File, imageInfo: ImageInfo, dstFile: File, callback: DownloadListener, lanrotiaImage: LanrotiaImage) {
        // When no contentMd5 is known the file is accepted unchecked; read or algorithm errors
        // count as a mismatch.
        val isOk = imageInfo.contentMd5?.let {
            try {
                val input = FileInputStream(tmpFile)
                val digest = com.galterel.shufa.util.CommonUtils.md5Base64(input)
                input.close()
                it == digest
            } catch (e: IOException) {
                e.printStackTrace()
                false
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                false
            }
        } ?: true
        if (!isOk) {
            // Deleting the temp file makes the next attempt start from byte 0 instead of resuming
            // corrupt data.
            tmpFile.delete()
            throw RuntimeException("md5 not match")
        }

        val source = tmpFile
        if (!source.exists()) {
            throw NoSuchFileException(source, null, "The source file doesn't exist.")
        }

        val target = dstFile
        if (target.exists()) {
            throw FileAlreadyExistsException(source, target, "The destination file already exists.")
        }
        if (source.isDirectory) {
            if (!target.mkdirs()) {
                throw FileSystemException(source, target, "Failed to create target directory.")
            }
        } else {
            // The bytes are copied and then the temp file is deleted, rather than the file being
            // renamed.
            target.parentFile?.mkdirs()
            source.inputStream().use { input ->
                target.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        }
        tmpFile.delete()
        callback.onComplete(target).also {
            tasks[lanrotiaImage]?.status = TaskState.Finished
            updateCurrentImage()
        }
    }

    /**
     * When forceAndSet is true, this image takes the focus even if another image is already
     * current.
     */
    fun request(imageContext: LoadProgressState, forceAndSet: Boolean) {
        val imageQuality = imageQuality
        val lanrotiaImage = imageContext.image
        val file = ImageFiles.localFile(lanrotiaImage, imageQuality)
        val doesExist = file.exists()
        val listener: DownloadListener = imageContext.progressCallback
        // A cached file completes at once without starting a task.
        if (doesExist) {
            tasks[lanrotiaImage]?.status = TaskState.Finished
            listener.onComplete(file)
            if (forceAndSet) {
                updateCurrentImage()
            }
            return
        }

        if (forceAndSet || currentImage == null) {
            currentImage = lanrotiaImage
        }

        lifecycleScope.launch {
            ImageDownloadTask(lanrotiaImage, this@DownloadManager, listener).run(this)
        }
    }

    /** Stops every download (TerminateAllAction): the read loops see ForceTerminated after their next chunk. */
    fun terminateAll() {
        lifecycleScope.launch { TerminateAllAction(this@DownloadManager).terminateAll() }
    }

    /**
     * This picks the active, unfinished task closest by index; for example, current 10 with tasks
     * 8, 11 and 14 gives distances 2, 1 and 4 and selects 11, while ties go to whichever HashMap
     * iteration reaches first.
     */
    private fun updateCurrentImage() {
        if (currentImage == null) {
            return
        }
        tasks.filter {
            it.value.job.isActive && it.value.status != TaskState.Finished
        }.also {
            if (it.isEmpty()) {
                currentImage = null
                return
            }
        }.let { activeTasks ->
            // Keeps the first pending image found at each distance from the current one
            val imagesByDistance = HashMap<Int, LanrotiaImage>()
            activeTasks.forEach { (image, _) ->
                val distance = abs(image.index - currentImage!!.index)
                if (!imagesByDistance.containsKey(distance)) {
                    imagesByDistance[distance] = image
                }
            }
            currentImage = imagesByDistance[imagesByDistance.keys.minOf { it }]
        }
    }

    companion object {
        val cacheLock = AppLazyProvider.LANROTIA_DIR
        /**
         * fetchTask fills this map, keyed by image id.
         */
        val jobsById = HashMap<Int, ImageInfo>()
    }
}

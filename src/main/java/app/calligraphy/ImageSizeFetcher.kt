/*
 * Sends a HEAD request for an image at the repository's current quality to learn its byte size and
 * content-md5 without downloading the body.
 */
package app.calligraphy

import android.os.Build
import app.account.ImageQuality
import app.util.imageUrl
import com.galterel.shufa.data.LanrotiaImage
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class ImageSizeFetcher(private val repository: DownloadManager, private val image: LanrotiaImage) {
    suspend fun fetch(): ImageInfo {
        val quality: ImageQuality = repository.imageQuality

        val s = imageUrl(image, quality)
        var huc: HttpURLConnection? = null
        try {
            val url = URL(HostRedirect.url(s))
            huc = url.openConnection() as HttpURLConnection
            huc.requestMethod = "HEAD"
            // Reading the stream sends the request and throws IOException on an error status.
            huc.inputStream
            val size: Long
            // The int form returns -1 for sizes above Integer.MAX_VALUE; both forms return -1 when
            // no length header is sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                size = huc.contentLengthLong
            } else {
                size = huc.contentLength.toLong()
            }
            // Null when the server sends no such header.
            val imageMd5 = huc.getHeaderField("content-md5")
            return ImageInfo(size, imageMd5)
        } catch (e: IOException) {
            // Wrapped so callers see an unchecked exception instead of IOException.
            throw RuntimeException(e)
        } finally {
            if (huc != null) {
                huc.disconnect()
            }
        }
    }
}

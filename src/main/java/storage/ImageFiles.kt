package storage

import app.account.ImageQuality
import com.galterel.shufa.data.LanrotiaImage

/** The downloaded file of a page image (app.files.ImageFiles.localFile), for its Java callers. */
object ImageFiles {
    @JvmStatic
    fun getImageFile(image: LanrotiaImage, quality: ImageQuality) = app.files.ImageFiles.localFile(image, quality)
}

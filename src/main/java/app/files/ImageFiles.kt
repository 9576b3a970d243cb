package app.files

import app.account.ImageQuality
import app.calligraphy.AppLazyProvider
import com.galterel.shufa.data.LanrotiaImage
import java.io.File

object ImageFiles {
    /** The downloaded copy of a page image at one quality, under AppLazyProvider.LANROTIA_DIR. */
    @JvmStatic
    fun localFile(image: LanrotiaImage, quality: ImageQuality) =
        File(AppLazyProvider.LANROTIA_DIR.value, "${image.workFolder}/${quality.folder}/${image.fileName}")
}

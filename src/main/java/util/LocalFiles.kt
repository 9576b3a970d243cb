package util

import app.context.AppContextProvider
import image.pageTitle
import coil.imageLoader
import com.galterel.shufa.data.LanrotiaSingle
import java.io.File

/** The downloaded copy of an image URL in the image loader's disk cache, or null before it is loaded. */
@OptIn(coil.annotation.ExperimentalCoilApi::class)
fun localFile(url: String): File? =
    AppContextProvider.context().imageLoader.diskCache?.openSnapshot(url)?.use { it.data.toFile() }

/** The URL of the image the single's page shows. */
fun singleImagePath(single: LanrotiaSingle) = single.pageTitle()

/** The preview of a counted analysis view: faded once a non-VIP user is past the day's limit. */
fun prepareBitmap(bitmap: android.graphics.Bitmap): android.graphics.Bitmap =
    if (app.account.UserSession.isVip || !app.account.DailyLimiter.isLimitReached("CentroidAnalyze")) bitmap
    else app.util.CoroutineUtils.adjustBitmap(bitmap)

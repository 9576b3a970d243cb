package app.account

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.os.Environment
import app.calligraphy.UiHelper
import app.context.AppContextProvider
import app.helpers.LocaleText
import app.ui2.DialogState
import java.io.File

/** Saves pictures into the gallery, under Pictures/[folderPath] unless an album is named. */
object ImageSaver {
    @JvmField val folderPath = "shufa"
    @JvmField val prefix = "shufa_"

    /**
     * Writes the bitmap as a JPEG, with the app's name drawn at its lower right when
     * [watermarkEnabled], and tells where it went in [dialogState].
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, fileName: String, dialogState: DialogState, albumName: String?, watermarkEnabled: Boolean) {
        val image = if (watermarkEnabled) watermarked(bitmap) else bitmap
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName ?: folderPath)
        dir.mkdirs()
        val file = File(dir, fileName)
        file.outputStream().use { image.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        MediaScannerConnection.scanFile(AppContextProvider.context(), arrayOf(file.path), null, null)
        dialogState.show(LocaleText.select("图片已保存到相册：", "圖片已保存到相冊：") + file.path)
    }

    // The single screen's and the analysis screen's saves, into the app's own album.
    @JvmStatic
    fun saveSingle(bitmap: Bitmap, fileName: String, dialogState: DialogState, single: com.galterel.shufa.data.LanrotiaSingle, watermarkEnabled: Boolean) =
        saveBitmap(bitmap, fileName, dialogState, null, watermarkEnabled)

    @JvmStatic
    fun save(bitmap: Bitmap, fileName: String, dialogState: DialogState, watermarkEnabled: Boolean, flag: Boolean) =
        saveBitmap(bitmap, fileName, dialogState, null, watermarkEnabled)

    private fun watermarked(bitmap: Bitmap): Bitmap {
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.argb(128, 128, 128, 128)
        paint.textSize = maxOf(result.width / 20f, 12f)
        paint.textAlign = Paint.Align.RIGHT
        Canvas(result).drawText(UiHelper.toLocalVariant("app_name"), result.width - paint.textSize / 2, result.height - paint.textSize / 2, paint)
        return result
    }
}

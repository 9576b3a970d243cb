package singles

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.calligraphy.AppLazyProvider
import app.context.AppContextProvider
import com.galterel.shufa.data.LanrotiaSingle
import app.account.LanrotiaTextKt
import com.galterel.shufa.data.LanrotiaWork
import java.io.File

/** The printed form of a character: a single of the printed work, drawn in the app's font. */
object SingleFactory {
    fun singleOf(c: Char): LanrotiaSingle = LanrotiaSingle().apply {
        chars = c.toString()
        workId = (LanrotiaTextKt.primaryLoader.value as LanrotiaWork).id
        orgUrl = toFile(c).absolutePath
        orgThumbnailUrl = orgUrl
        vip = false
    }

    fun isLocal(single: LanrotiaSingle) = single.workId == (LanrotiaTextKt.primaryLoader.value as LanrotiaWork).id

    /** The character's picture under filesDir/chars, drawn on first use. */
    fun toFile(c: Char): File {
        val file = File(File(AppContextProvider.context().filesDir, "chars"), "${c.code}.png")
        if (!file.exists()) {
            file.parentFile!!.mkdirs()
            val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.typeface = AppLazyProvider.FONT_TYPEFACE.value
            paint.textSize = 160f
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(c.toString(), 100f, 100f - (paint.ascent() + paint.descent()) / 2, paint)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return file
    }
}

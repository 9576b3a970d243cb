package app.lanrotia.compose

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState
import androidx.core.graphics.drawable.toBitmap

import coil.request.SuccessResult as FileResult
import com.galterel.shufa.data.LanrotiaWork
import common.BorderPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.borderedImageFile

import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min

/**
 * 按目标尺寸裁剪作品图片并保存到缓存文件
 */
class SaveCroppedBitmap(private val drawable: FileResult, private val work: LanrotiaWork, private val targetWidth: Int, private val targetHeight: Int, private val saved: MutableState<Any>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    /**
     * Crops the image to the target aspect ratio, writes it as a PNG to the cache file for this
     * work, position and size, and then resolves saved (the cover's image source) again on the main
     * thread, so it holds the written file.
     */
    suspend operator fun invoke() {
        // 原始位图
        val originalBitmap = drawable.drawable.toBitmap()
        // 图片原始比例
        val aspectRatio = originalBitmap.height * 1f / originalBitmap.width
        // 目标比例
        val scale = targetHeight * 1f / targetWidth
        // 图片要截取的宽高
        val (cropWidth, cropHeight) = if (aspectRatio > scale) {
            // 图片的比例比渲染的比例大，即按照宽来计算
            // 缩放倍数限制在 1 到 5 之间
            val factor = min(max(originalBitmap.width * 1.0 / targetWidth, 1.0), 5.0)
            // Example: a 2000-pixel-wide image with a target width of 300 gives a factor of 6.67,
            // which is clamped to 5, so the crop width is 1500. It is never wider than the source.
            val width = min((factor * targetWidth).toInt(), originalBitmap.width)
            // The height follows the target ratio. Since the image is taller than that ratio here,
            // this height fits inside the source.
            Pair(width, (targetHeight * width * 1f / targetWidth).toInt())
        } else {
            // 渲染比例比图片的比例大，即按照高来计算
            // 缩放倍数限制在 1 到 5 之间
            val factor = min(max(originalBitmap.height * 1.0 / targetHeight, 1.0), 5.0)
            // Same calculation on the height: the factor is clamped to 1–5 and the result is
            // capped at the source height, and the width is derived from the target ratio.
            val height = min((factor * targetHeight).toInt(), originalBitmap.height)
            Pair((targetWidth * height * 1f / targetHeight).toInt(), height)
        }
        // 裁剪图片
        val croppedBitmap = when (work.getBorderPosition()) {
            // With the Normal position the full bitmap is saved uncropped, so the computed crop size is not
            // used.
            BorderPosition.Normal -> originalBitmap

            // Horizontally centred crop taken from the top edge; the y offset is always 0, so any
            // extra height is cut from the bottom.
            BorderPosition.Top -> {
                Bitmap.createBitmap(
                    originalBitmap,
                    // x轴偏移
                    (originalBitmap.width - cropWidth) / 2,
                    // y轴偏移
                    0,
                    // 裁剪的宽度
                    cropWidth,
                    // 裁剪的高度
                    cropHeight,
                )
            }

            BorderPosition.TopLeft -> {
                Bitmap.createBitmap(
                    originalBitmap,
                    // x轴偏移
                    0,
                    // y轴偏移
                    0,
                    // 裁剪的宽度
                    cropWidth,
                    // 裁剪的高度
                    cropHeight,
                )
            }

            BorderPosition.TopRight -> {
                Bitmap.createBitmap(
                    originalBitmap,
                    // x轴偏移
                    originalBitmap.width - cropWidth,
                    // y轴偏移
                    0,
                    // 裁剪的宽度
                    cropWidth,
                    // 裁剪的高度
                    cropHeight,
                )
            }
        }
        // 保存到缓存文件
        val file = borderedImageFile(work, work.getBorderPosition(), targetWidth, targetHeight)
        file.parentFile?.mkdirs()
        // The old file is removed first so a stale crop is not kept alongside the new one.
        if (file.exists()) file.delete()
        // Any write failure is swallowed; saved is still resolved below, and keeps the cover's
        // address when the file was not written.
        try {
            val out = FileOutputStream(file)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            // 保存失败时忽略
        }
        withContext(Dispatchers.Main) {
            saved.value = resolveWorkImage(work, targetWidth, targetHeight)
        }
    }
}

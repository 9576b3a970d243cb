package com.galterel.shufa.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Base64
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * The app's shared helpers: raw resource text, gzip, MD5, system properties, the APK install
 * intent and a drag picker (openHtmlPage, beside HtmlActivity, is in HtmlPage.kt).
 */
abstract class CommonUtils {

    companion object {

        /**
         * 解析 gzip 压缩的正文到字节数组
         */
        @JvmStatic
        @Throws(IOException::class)
        fun i(bs: ByteArray): ByteArray {
            var fin: ByteArrayInputStream? = null
            var gzipIn: GZIPInputStream? = null
            var bout: ByteArrayOutputStream? = null
            try {
                fin = ByteArrayInputStream(bs)
                gzipIn = GZIPInputStream(fin)
                val transfer = ByteArray(1024 * 4)
                var n: Int
                bout = ByteArrayOutputStream()
                // This reads until -1, decompressing in 4 KB chunks. Bad gzip data throws
                // IOException, the streams are still closed in finally, and errors while closing
                // are ignored.
                while (gzipIn.read(transfer, 0, transfer.size).also { n = it } != -1) {
                    bout.write(transfer, 0, n)
                }
                bout.flush()
                return bout.toByteArray()
            } finally {
                try {
                    bout?.close()
                } catch (e: Exception) {
                }
                try {
                    gzipIn?.close()
                } catch (e: Exception) {
                }
                try {
                    fin?.close()
                } catch (e: Exception) {
                }
            }
        }

        /**
         * 使用 gzip 进行压缩
         */
        @JvmStatic
        @Throws(IOException::class)
        fun f(bytes: ByteArray): ByteArray {
            var fin: ByteArrayInputStream? = null
            var bout: ByteArrayOutputStream? = null
            var gzipOut: GZIPOutputStream? = null
            try {
                fin = ByteArrayInputStream(bytes)
                bout = ByteArrayOutputStream()
                gzipOut = GZIPOutputStream(bout)
                val transfer = ByteArray(1024 * 4)
                var n: Int
                while (fin.read(transfer).also { n = it } != -1) {
                    gzipOut.write(transfer, 0, n)
                }
                gzipOut.flush()
                // finish() writes the gzip trailer into bout. Without it, toByteArray would return
                // an incomplete stream.
                gzipOut.finish()
                return bout.toByteArray()
            } finally {
                try {
                    fin?.close()
                } catch (e: Exception) {
                }
                try {
                    bout?.close()
                } catch (e: Exception) {
                }
                try {
                    gzipOut?.close()
                } catch (e: Exception) {
                }
            }
        }

        /**
         * 获取系统属性
         */
        @JvmStatic
        fun b(key: String): String? {
            return try {
                val systemProperties = Class.forName("android.os.SystemProperties")
                val getMethod = systemProperties.getDeclaredMethod("get", String::class.java)
                getMethod.invoke(null, key) as String?
            } catch (e: Throwable) {
                ""
            }

        }

        /**
         * 加载原始文件
         */
        @JvmStatic
        fun q(rawId: Int, context: Context): String {
            var content = ""
            try {
                val stream = context.resources.openRawResource(rawId)
                content = stream.bufferedReader().readText()
            } catch (e: Exception) {
                // A missing or unreadable resource gives an empty string, not an exception.
                println("failed to open raw $rawId")
            }
            return content
        }

        /** The raw resource's text (q under the name its callers use). */
        @JvmStatic
        fun readRawText(rawId: Int, context: Context): String = q(rawId, context)

        /** The stream's MD5 in Base64 (k under the name its callers use). */
        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun md5Base64(inputStream: FileInputStream): String = k(inputStream)

        /**
         * 计算输入流的 MD5，并以 Base64 返回，读取后将流位置重置到开头
         */
        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun k(inputStream: FileInputStream): String {
            val md5DigestInputStream = DigestInputStream(inputStream, MessageDigest.getInstance("MD5"))
            val buffer = ByteArray(8192)
            while (md5DigestInputStream.read(buffer) > 0) ;
            val messageDigest = md5DigestInputStream.messageDigest
            val digest: ByteArray = messageDigest.digest()
            val encode = Base64.encode(digest, Base64.NO_WRAP)
            val md5 = String(encode, Charsets.UTF_8)
            // This rewinds the underlying file, which is how the method resets the position as its
            // doc says. The stream that was passed in stays open for the caller to read and close.
            inputStream.channel.position(0)
            return md5
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun e(`object`: JSONObject, name: String, value: Boolean?) {
            // A null value removes the key rather than storing null, so the key is absent and not
            // set to JSON null.
            if (value == null) {
                `object`.remove(name)
            } else {
                `object`.put(name, value)
            }
        }

        /**
         * 构建安装 APK 的 Intent
         */
        @JvmStatic
        fun m(context: Context, authority: String, file: File): Intent {
            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK lets this intent be started from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            val uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                uri = FileProvider.getUriForFile(context, authority, file)
            } else {
                uri = Uri.fromFile(file)
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            return intent
        }

        /**
         * 拖拽选择器
         */
        @Composable
        @JvmStatic
        fun <T> a(
            modifier: Modifier = Modifier,
            textProvider: (T) -> String = { it.toString() },
            selectedValue: T,
            onValueChange: (T) -> Unit,
            color: Color = MaterialTheme.colors.primary,
            list: List<T>,
            textStyle: TextStyle = LocalTextStyle.current
        ) {
            val pickerHeight = 8.dp
            val pickerWidth = 80.dp
            // Labels sit one spacing apart, and itemHeightPx is that same distance in pixels. That
            // keeps drag steps and label positions in step with each other.
            val spacing = pickerWidth / 2
            val itemHeightPx = with(LocalDensity.current) { spacing.toPx() }
            val scope = rememberCoroutineScope()
            val offsetAnimatable = remember { Animatable(0f) }
            val selectedIndex = list.indexOf(selectedValue)
            val constraintsValue = remember(selectedValue, list) {
                // Bounds let the offset go up to selectedIndex steps down and (size - 1 -
                // selectedIndex) steps up, so one drag can reach either end of the list. For
                // example, with 5 items, index 1 and 40 px per step, the range is -120 to 40. If
                // selectedValue is not in the list, the index is -1 and the bounds come out
                // reversed.
                val topBound = -(list.size - 1 - selectedIndex) * itemHeightPx
                val bottomBound = selectedIndex * itemHeightPx
                Pair(topBound, bottomBound)
            }
            // This runs on every recomposition, so the drag range keeps following the current
            // selection. That matters because onDragStopped snaps the offset back to 0 when it
            // finishes.
            offsetAnimatable.updateBounds(constraintsValue.first, constraintsValue.second)
            // Only the part of a step left over after whole steps moves the labels on screen.
            // Whole steps are handled by shifting startIndex instead, so just three labels ever
            // need drawing.
            val offsetPx = offsetAnimatable.value % itemHeightPx
            val currentOffset = offsetAnimatable.value
            // A positive offset (dragging down) moves towards earlier items. For example, an
            // offset of 95 px with 40 px steps gives 2 whole steps, so index 4 becomes 2. The
            // result is clamped to 0..size-1.
            val startIndex = max(
                0,
                min(
                    list.indexOf(selectedValue) - (currentOffset / itemHeightPx).toInt(),
                    list.size - 1
                )
            )
            val lineWidth = remember { mutableStateOf(0.dp) }
            val dragGestureModifier = modifier.draggable(
                state = rememberDraggableState { deltaPx ->
                    scope.launch {
                        val target = offsetAnimatable.value + deltaPx
                        offsetAnimatable.snapTo(target)
                    }
                },
                orientation = Orientation.Vertical,
                onDragStopped = { _ ->
                    // 松手后吸附到最近的一项并回调新值
                    scope.launch {
                        // This rounds to the nearest step, so 55 px with 40 px steps snaps to 1
                        // step and 65 px snaps to 2. It animates there first, then works out the
                        // new index the same way startIndex does.
                        val steps = (offsetAnimatable.value / itemHeightPx).roundToInt()
                        offsetAnimatable.animateTo(steps * itemHeightPx)
                        val newIndex = max(0, min(list.indexOf(selectedValue) - steps, list.size - 1))
                        val newValue = list[newIndex]
                        // The offset is reset before onValueChange is called. The caller's new
                        // selectedValue then becomes the origin, and the bounds are recomputed
                        // around it.
                        offsetAnimatable.snapTo(0f)
                        // The callback only fires when the snapped item differs from the current
                        // one. A drag that settles back on the same item reports nothing.
                        if (newValue != selectedValue) onValueChange(newValue)
                    }
                }
            )
            // The vertical padding (8*2 + 80/3 dp) leaves room above and below the middle box for
            // the neighbour labels, which are drawn at offset -spacing and +spacing.
            val paddedModifier = dragGestureModifier.padding(vertical = pickerHeight * 2 + pickerWidth / 3)
            Layout(
                measurePolicy = MeasurePolicy { measurables, constraints ->
                    // 纵向依次摆放子项，并以最宽子项的宽度作为分隔线宽度
                    val placeables = measurables.map { it.measure(constraints) }
                    // maxOf throws if there are no children. The content always supplies three.
                    val width = placeables.maxOf { it.width }
                    // The width is measured here and fed back into state, so the two divider boxes
                    // take it on the next composition. On the first pass they are 0 dp wide.
                    lineWidth.value = width.toDp()
                    val height = placeables.sumOf { it.height }
                    layout(width, height) {
                        var y = 0
                        placeables.forEach {
                            it.placeRelative(0, y)
                            y += it.height
                        }
                    }
                },
                modifier = paddedModifier,
                content = {
                    Box(
                        modifier = modifier
                            .width(lineWidth.value)
                            .height(2.dp)
                            .background(color)
                    )
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = pickerHeight)
                            .offset { IntOffset(x = 0, y = offsetPx.roundToInt()) }
                    ) {
                        val labelModifier = Modifier.align(Alignment.Center)
                        ProvideTextStyle(textStyle) {
                            // The neighbour labels are drawn only when they exist, so the first
                            // and last items show no blank neighbour.
                            if (startIndex > 0) {
                                g(textProvider(list[startIndex - 1]), labelModifier.offset(y = -spacing))
                            }
                            g(textProvider(list[startIndex]), labelModifier)
                            if (startIndex < list.size - 1) {
                                g(textProvider(list[startIndex + 1]), labelModifier.offset(y = spacing))
                            }
                        }
                    }
                    Box(
                        modifier = modifier
                            .width(lineWidth.value)
                            .height(2.dp)
                            .background(color)
                    )
                }
            )
        }

        /**
         * 居中文本
         */
        @Composable
        @JvmStatic
        fun g(
            text: String,
            modifier: Modifier
        ) {
            Text(
                text = text,
                modifier = modifier.pointerInput(Unit) { detectTapGestures() },
                textAlign = TextAlign.Center
            )
        }
    }
}

package kotlin.jvm.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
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
import bean.TypeInfo
import brand.LenovoRomAdapter
import com.alibaba.fastjson2.g_2
import com.galterel.shufa.ui.dashboard.HtmlActivity
import converter.ConverterContext
import coroutines.ContextRestorer
import coroutines.CoroutineState
import coroutines.CoroutineSupport
import dispatch.DispatchingContinuation
import enums.EnumSupport
import app.account.ConditionFlag
import lifecycle.OppoRomAdapter
import helpers.CoroutineHelper
import helpers.StreamHelper
import iterators.ArrayValueIterator
import platform.SdkVersionHolder
import reader.BigNumberAdapter
import reader.ByteAdapter
import reader.DateAdapter
import reader.DirectReader
import reader.EnumAdapter
import reader.FinalObjectAdapter
import reader.IntegerAdapter
import reader.ListAdapter
import reader.LongAdapter
import reader.ObjectAdapter
import reader.ReaderEntry
import reader.ShortAdapter
import reader.StringAdapter
import reader.SubmitAction
import reader.TypeAdapter
import reader.TypeRegistry
import reflection.SuppressedMethodHolder
import rom.RomAdapter
import sequences.SequenceIterator
import vendor.VersionedRomAdapter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.math.BigDecimal
import java.math.BigInteger
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

abstract class q_2 {

    abstract fun j(key: String, items: List<*>): List<*>

    companion object {

        /**
         * 条件不成立的标记
         */
        @JvmField
        val a_4 = ConditionFlag("CONDITION_FALSE", 9)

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
         * 依据ROM类型获取适配器
         */
        @JvmStatic
        fun d(): RomAdapter? {
            val manufacturer = Build.BRAND
            // A missing brand returns null straight away, so the property lookups below never run.
            if (TextUtils.isEmpty(manufacturer)) {
                return null
            }
            if (manufacturer.equals("huawei", ignoreCase = true) || manufacturer.equals(
                    "honor",
                    ignoreCase = true
                ) == true || manufacturer.equals("华为", ignoreCase = true)
            ) {
                return VersionedRomAdapter(23)
            }
            if (manufacturer.equals("xiaomi", ignoreCase = true) || manufacturer.equals(
                    "redmi",
                    ignoreCase = true
                ) == true || manufacturer.equals("meitu", ignoreCase = true) || manufacturer.equals(
                    "小米",
                    ignoreCase = true
                ) == true || manufacturer.equals("blackshark", ignoreCase = true) == true
            ) {
                return VersionedRomAdapter(28)
            }
            if (manufacturer.equals("vivo", ignoreCase = true)) {
                return VersionedRomAdapter(27)
            }
            if (manufacturer.equals("oppo", ignoreCase = true) || manufacturer.equals(
                    "oneplus",
                    ignoreCase = true
                ) == true || manufacturer.equals("realme", ignoreCase = true) == true
            ) {
                return OppoRomAdapter()
            }
            if (manufacturer.equals("lenovo", ignoreCase = true) || manufacturer.equals(
                    "zuk",
                    ignoreCase = true
                ) == true
            ) {
                return LenovoRomAdapter()
            }
            if (manufacturer.equals("nubia", ignoreCase = true)) {
                return VersionedRomAdapter(25)
            }
            if (manufacturer.equals("samsung", ignoreCase = true)) {
                return VersionedRomAdapter(26)
            }
            // A brand that matched nothing above still gets the same adapter as the huawei group
            // if either EMUI/HarmonyOS property is set. That is why this check comes after the
            // explicit brand checks and before meizu.
            val systemRomVersion = b("ro.build.version.emui")
            val platformVersion = b("hw_sc.build.platform.version")
            if (!TextUtils.isEmpty(systemRomVersion) || !TextUtils.isEmpty(platformVersion)) {
                return VersionedRomAdapter(23)
            }
            if (manufacturer.equals("meizu", ignoreCase = true) || manufacturer.equals(
                    "mblu",
                    ignoreCase = true
                ) == true
            ) {
                return VersionedRomAdapter(24)
            }
            // Null means no adapter is known for this device.
            return null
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
         * 以挂起代码块构建迭代器
         */
        @JvmStatic
        fun o(block: suspend SequenceIterator.() -> Unit): SequenceIterator {
            val iterator = SequenceIterator()
            iterator.nextStep = block.createCoroutineUnintercepted(iterator, iterator)
            return iterator
        }

        /**
         * 为数组创建迭代器
         */
        @JvmStatic
        fun p(array: Array<Any?>): ArrayValueIterator {
            return ArrayValueIterator(array)
        }

        /**
         * 合并两个JSON对象，若key相同，则第二个参数所对应的值将覆盖第一个参数
         */
        @JvmStatic
        fun c(jsonA: JSONObject?, jsonB: JSONObject?): JSONObject {
            val json = JSONObject()
            try {
                val args = arrayOf(jsonA, jsonB)

                // Keys are copied with jsonA first and then jsonB, so jsonB wins when a key is in
                // both. A null argument is skipped, and both null gives an empty object.
                for (jo in args) {
                    if (jo != null) {
                        val it = jo.keys()
                        while (it.hasNext()) {
                            val key = it.next()
                            json.put(key, jo.get(key))
                        }
                    }
                }
            } catch (e: JSONException) {
                CoroutineSupport.handleException(e)
            }
            return json
        }

        /**
         * 加载原始文件
         */
        @JvmStatic
        fun q(rawId: Int, context: Context): String {
            var content = ""
            try {
                val stream = context.resources.openRawResource(rawId)
                content = StreamHelper.readText(stream)
            } catch (e: Exception) {
                // A missing or unreadable resource gives an empty string, not an exception.
                println("failed to open raw $rawId")
            }
            return content
        }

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
            // doc says. The close on the next line also closes the FileInputStream that was passed
            // in, because DigestInputStream closes what it wraps.
            inputStream.channel.position(0)
            md5DigestInputStream.close()
            return md5
        }

        /**
         * 按字段类型选择对应的读取适配器
         */
        @JvmStatic
        fun l(fieldName: String, fieldClass: Class<*>, converterContext: ConverterContext): TypeAdapter {
            val adapter: TypeAdapter
            // Only the boxed types are compared here (javaObjectType), so primitive field classes
            // such as int.class skip these branches.
            if (fieldClass == Byte::class.javaObjectType) {
                adapter = ByteAdapter(fieldName, converterContext)
            } else if (fieldClass == Short::class.javaObjectType) {
                adapter = ShortAdapter(fieldName, converterContext)
            } else if (fieldClass == Int::class.javaObjectType) {
                adapter = IntegerAdapter(fieldName, converterContext)
            } else if (fieldClass == Long::class.javaObjectType) {
                adapter = LongAdapter(fieldName, converterContext)
            } else if (fieldClass == BigInteger::class.java) {
                adapter = BigNumberAdapter(fieldName, converterContext, 1)
            } else if (fieldClass == BigDecimal::class.java) {
                adapter = BigNumberAdapter(fieldName, converterContext, 0)
            } else if (fieldClass == String::class.java) {
                adapter = StringAdapter(fieldName, converterContext)
            } else if (fieldClass == Date::class.java) {
                adapter = DateAdapter(fieldName, converterContext, 1)
            } else if (fieldClass == UUID::class.java) {
                adapter = DirectReader(converterContext, fieldClass, fieldName, fieldClass)
            } else if (Calendar::class.java.isAssignableFrom(fieldClass)) {
                adapter = DateAdapter(fieldName, converterContext, 0)
            } else {
                if (fieldClass.isEnum) {
                    val info = TypeInfo()
                    val registry: TypeRegistry = g_2.s
                    registry.fillTypeInfo(info, fieldClass)
                    var customReader = info.customReader
                    // An enum gets EnumAdapter only if the registry has no custom reader for it
                    // (SubmitAction entries don't count) and it has no value member and no
                    // creator. Otherwise it falls through to the object adapters.
                    if (!customReader) {
                        val entry = registry.readers.get(fieldClass) as ReaderEntry?
                        if (entry != null && entry !is SubmitAction) {
                            customReader = true
                        }
                    }
                    if (!customReader && EnumSupport.findValueMember(fieldClass, registry) == null
                        && EnumSupport.findCreator(fieldClass) == null
                    ) {
                        return EnumAdapter(converterContext, fieldClass, fieldName, fieldClass)
                    }
                }
                val classAsType: Any = fieldClass
                // A Class is never a ParameterizedType, so for a plain Class argument this branch
                // is not taken.
                if (classAsType is ParameterizedType) {
                    val rawType = classAsType.rawType
                    val actualTypeArguments = classAsType.actualTypeArguments
                    if ((rawType == List::class.java || rawType == ArrayList::class.java) && actualTypeArguments.size == 1) {
                        val itemType = actualTypeArguments[0]
                        return if (itemType == String::class.java) {
                            BigNumberAdapter(converterContext, fieldClass, fieldName, fieldClass)
                        } else {
                            ListAdapter(fieldName, itemType, converterContext, fieldClass, fieldClass)
                        }
                    }
                }
                adapter = if (java.lang.reflect.Modifier.isFinal(fieldClass.modifiers)) {
                    FinalObjectAdapter(converterContext, fieldClass, fieldName, fieldClass)
                } else {
                    ObjectAdapter(converterContext, fieldClass, fieldName, fieldClass)
                }
            }
            return adapter
        }

        /**
         * 添加被抑制的异常
         */
        @JvmStatic
        fun h(parent: Throwable, exception: Throwable) {
            // This skips adding an exception to itself, which Throwable.addSuppressed rejects with
            // IllegalArgumentException.
            if (parent !== exception) {
                val sdkVersion: Int? = SdkVersionHolder.BUILD_SDK_INT
                // Below API 19 addSuppressed is reached through the stored reflective Method, and
                // if that Method is null nothing is recorded. An unknown SDK (null) takes the
                // direct call.
                if (sdkVersion != null && sdkVersion < 19) {
                    val addSuppressedMethod: Method? = SuppressedMethodHolder.ADD_SUPPRESSED_METHOD
                    if (addSuppressedMethod != null) {
                        addSuppressedMethod.invoke(parent, exception)
                    }
                } else {
                    parent.addSuppressed(exception)
                }
            }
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
         * resume the coroutine with value
         */
        @JvmStatic
        fun r(coroutineState: CoroutineState, cont: Continuation<Any?>, useMode: Boolean) {
            val state = coroutineState.getState()
            val exception = coroutineState.getFailure(state)
            // The stored failure is checked first. A failed state never reads a value.
            val result: Result<Any?> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(coroutineState.getValue(state))
            }
            if (useMode) {
                val delegate = cont as DispatchingContinuation<Any?>
                val delegate2 = delegate.continuation
                val context = delegate2.context
                // The coroutine context's thread elements are installed before resuming and
                // restored in finally, even if resumeWith throws. When a restorer exists, it
                // decides through clearContext whether restoring happens here.
                val oldValue = CoroutineSupport.updateContext(context, delegate.countOrElement)
                val restorer: ContextRestorer? = if (oldValue !== CoroutineSupport.noThreadElements) {
                    CoroutineHelper.updateUndispatched(delegate2, context, oldValue)
                } else {
                    null
                }
                try {
                    delegate.continuation.resumeWith(result)
                } finally {
                    if (restorer == null || restorer.clearContext()) {
                        CoroutineSupport.restoreContext(context, oldValue)
                    }
                }
            } else {
                cont.resumeWith(result)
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
         * 打开 HtmlActivity 页面
         */
        @JvmStatic
        fun n(context: Context, title: String, content: String, useCookie: Boolean) {
            // The page takes its arguments from static fields rather than intent extras. They must
            // be set before startActivity, and a second call before the page reads them overwrites
            // them.
            HtmlActivity.pendingUrl = content
            HtmlActivity.pendingTitle = title
            HtmlActivity.isOnlyWeb = useCookie
            context.startActivity(Intent(context, HtmlActivity::class.java))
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

/*
 * Collects static helpers in the companion of an abstract class. They pick a ROM adapter from the
 * device brand and two looked-up properties, build iterators from a suspend block or an array, and
 * merge two JSONObjects. They also choose a fastjson2 field writer for a field class, attach a
 * suppressed exception, and resume a continuation with a dispatched task's result. The helpers
 * keep no mutable state of their own. Only the last one depends on call order: it installs the
 * coroutine context's thread elements before resuming and restores them afterwards.
 */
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
import com.alibaba.fastjson2.codec.BeanInfo
import brand.LenovoRomAdapter
import com.alibaba.fastjson2.JSONFactory
import com.galterel.shufa.util.CommonUtils
import java.util.function.Function
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.DispatchedTask
import coroutines.CoroutineSupport
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.internal.DispatchedContinuation
import com.alibaba.fastjson2.util.BeanUtils
import kotlinx.coroutines.internal.Symbol
import lifecycle.OppoRomAdapter
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlin.internal.jdk7.JDK7PlatformImplementations.ReflectSdkVersion
import com.alibaba.fastjson2.writer.FieldWriterBigDecimalFunc
import com.alibaba.fastjson2.writer.FieldWriterBigIntFunc
import com.alibaba.fastjson2.writer.FieldWriterListStrFunc
import com.alibaba.fastjson2.writer.FieldWriterInt8Func
import com.alibaba.fastjson2.writer.FieldWriterCalendarFunc
import com.alibaba.fastjson2.writer.FieldWriterDateFunc
import com.alibaba.fastjson2.writer.FieldWriterUUIDFunc
import com.alibaba.fastjson2.writer.FieldWriterEnumFunc
import com.alibaba.fastjson2.writer.FieldWriterObjectFuncFinal
import com.alibaba.fastjson2.writer.FieldWriterInt32Func
import com.alibaba.fastjson2.writer.FieldWriterListFunc
import com.alibaba.fastjson2.writer.FieldWriterInt64Func
import com.alibaba.fastjson2.writer.FieldWriterObjectFunc
import com.alibaba.fastjson2.writer.ObjectWriter
import com.alibaba.fastjson2.writer.FieldWriterInt16Func
import com.alibaba.fastjson2.writer.FieldWriterStringFunc
import com.alibaba.fastjson2.writer.ObjectWriterImplEnum
import com.alibaba.fastjson2.writer.FieldWriter
import com.alibaba.fastjson2.writer.ObjectWriterProvider
import kotlin.internal.PlatformImplementations.ReflectThrowable
import rom.RomAdapter
import kotlin.sequences.SequenceBuilderIterator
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
        val a_4 = Symbol("CONDITION_FALSE")


        /**
         * 依据ROM类型获取适配器
         */
        @JvmStatic
        fun d(): RomAdapter? {
            // The brand is compared case-insensitively against fixed lists, so a brand differing
            // only in letter case from a listed name still matches. An empty or null brand returns
            // null before any property lookup, and the order of the checks decides the result.
            val manufacturer = Build.BRAND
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
                // Two brand groups get dedicated adapter classes. Every other match returns
                // VersionedRomAdapter with a fixed argument.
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
            // This is reached only when no brand matched above, so these two lookups run only on
            // this path. A non-empty result from either one selects the same
            // VersionedRomAdapter(23) as the first brand group.
            val systemRomVersion = b("ro.build.version.emui")
            val platformVersion = b("hw_sc.build.platform.version")
            if (!TextUtils.isEmpty(systemRomVersion) || !TextUtils.isEmpty(platformVersion)) {
                return VersionedRomAdapter(23)
            }
            // Because the property check comes first, a device with a brand in this group that
            // also reports either property gets VersionedRomAdapter(23), not 24.
            if (manufacturer.equals("meizu", ignoreCase = true) || manufacturer.equals(
                    "mblu",
                    ignoreCase = true
                ) == true
            ) {
                return VersionedRomAdapter(24)
            }
            // A brand that matches no list and has neither property set falls through to null, so
            // callers must handle a missing adapter.
            return null
        }

        /**
         * 以挂起代码块构建迭代器
         */
        @JvmStatic
        fun o(block: suspend SequenceBuilderIterator<Any?>.() -> Unit): SequenceBuilderIterator<Any?> {
            // The iterator is both the block's receiver and its completion, so the block yields
            // through it and reports its final result to it.
            val iterator = SequenceBuilderIterator<Any?>()
            // createCoroutineUnintercepted only creates the coroutine in a suspended state.
            // Nothing in the block runs until nextStep is resumed.
            iterator.nextStep = block.createCoroutineUnintercepted(iterator, iterator)
            return iterator
        }

        /**
         * 为数组创建迭代器
         */
        @JvmStatic
        fun p(array: Array<Any?>): ArrayIterator<Any?> {
            return ArrayIterator(array)
        }

        /**
         * 合并两个JSON对象，若key相同，则第二个参数所对应的值将覆盖第一个参数
         */
        @JvmStatic
        fun c(jsonA: JSONObject?, jsonB: JSONObject?): JSONObject {
            // Entries are copied key by key into a fresh object, and the arguments are only read.
            // A null argument is skipped, so two nulls give an empty object.
            val json = JSONObject()
            try {
                // jsonA is copied first, so for a shared key the later put from jsonB replaces the
                // value. For example, {"a":1} and {"a":2,"b":3} give {"a":2,"b":3}.
                val args = arrayOf(jsonA, jsonB)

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
                // A JSONException stops the copying but is not rethrown. The object is returned
                // holding whatever keys were already copied.
                CoroutineSupport.handleException(e)
            }
            return json
        }

        /**
         * 按字段类型选择对应的读取适配器
         */
        @JvmStatic
        fun l(fieldName: String, fieldClass: Class<*>, converterContext: Function<Any?, Any?>): FieldWriter<Any?> {
            // These branches use ==, so only the exact class matches. A Date subclass such as
            // java.sql.Timestamp falls through to the object writers. Calendar uses
            // isAssignableFrom, so GregorianCalendar still gets FieldWriterCalendarFunc.
            val adapter: FieldWriter<Any?>
            if (fieldClass == Byte::class.javaObjectType) {
                adapter = FieldWriterInt8Func(fieldName, converterContext)
            } else if (fieldClass == Short::class.javaObjectType) {
                adapter = FieldWriterInt16Func(fieldName, converterContext)
            } else if (fieldClass == Int::class.javaObjectType) {
                adapter = FieldWriterInt32Func(fieldName, converterContext)
            } else if (fieldClass == Long::class.javaObjectType) {
                adapter = FieldWriterInt64Func(fieldName, converterContext)
            } else if (fieldClass == BigInteger::class.java) {
                adapter = FieldWriterBigIntFunc(fieldName, converterContext)
            } else if (fieldClass == BigDecimal::class.java) {
                adapter = FieldWriterBigDecimalFunc(fieldName, converterContext)
            } else if (fieldClass == String::class.java) {
                adapter = FieldWriterStringFunc(fieldName, converterContext)
            } else if (fieldClass == Date::class.java) {
                adapter = FieldWriterDateFunc(fieldName, converterContext)
            } else if (fieldClass == UUID::class.java) {
                // From this branch on, the writers also receive the field class, passed in two
                // argument positions. The numeric, string and date writers above take only the
                // name and the function.
                adapter = FieldWriterUUIDFunc(converterContext, fieldClass, fieldName, fieldClass)
            } else if (Calendar::class.java.isAssignableFrom(fieldClass)) {
                adapter = FieldWriterCalendarFunc(fieldName, converterContext)
            } else {
                if (fieldClass.isEnum) {
                    // getBeanInfo is given an empty BeanInfo for the enum class.
                    // writeEnumAsJavaBean is then read from that BeanInfo as the starting value of
                    // customReader.
                    val info = BeanInfo()
                    val registry: ObjectWriterProvider = JSONFactory.defaultObjectWriterProvider
                    registry.getBeanInfo(info, fieldClass)
                    var customReader = info.writeEnumAsJavaBean
                    // An enum gets FieldWriterEnumFunc only if the registry has no custom reader for it
                    // (ObjectWriterImplEnum entries don't count) and it has no value member and no
                    // creator. Otherwise it falls through to the object adapters.
                    if (!customReader) {
                        val entry = registry.cache.get(fieldClass) as ObjectWriter?
                        if (entry != null && entry !is ObjectWriterImplEnum) {
                            customReader = true
                        }
                    }
                    if (!customReader && BeanUtils.getEnumValueField(fieldClass, registry) == null
                        && BeanUtils.getEnumAnnotationNames(fieldClass) == null
                    ) {
                        // Returning here skips the final-class choice below. An enum that passes
                        // all three checks never reaches the object writers.
                        return FieldWriterEnumFunc(converterContext, fieldClass, fieldName, fieldClass)
                    }
                }
                val classAsType: Any = fieldClass
                if (classAsType is ParameterizedType) {
                    val rawType = classAsType.rawType
                    val actualTypeArguments = classAsType.actualTypeArguments
                    if ((rawType == List::class.java || rawType == ArrayList::class.java) && actualTypeArguments.size == 1) {
                        val itemType = actualTypeArguments[0]
                        return if (itemType == String::class.java) {
                            FieldWriterListStrFunc(converterContext, fieldClass, fieldName, fieldClass)
                        } else {
                            FieldWriterListFunc(fieldName, itemType, converterContext, fieldClass, fieldClass)
                        }
                    }
                }
                // Any class still unhandled gets an object writer, including an enum rejected
                // above. A final class gets FieldWriterObjectFuncFinal and any other class gets
                // FieldWriterObjectFunc.
                adapter = if (java.lang.reflect.Modifier.isFinal(fieldClass.modifiers)) {
                    FieldWriterObjectFuncFinal(converterContext, fieldClass, fieldName, fieldClass)
                } else {
                    FieldWriterObjectFunc(converterContext, fieldClass, fieldName, fieldClass)
                }
            }
            return adapter
        }

        /**
         * 添加被抑制的异常
         */
        @JvmStatic
        fun h(parent: Throwable, exception: Throwable) {
            // The identity check keeps a throwable from being passed to itself, which
            // Throwable.addSuppressed rejects with IllegalArgumentException.
            if (parent !== exception) {
                // A null SDK version takes the direct addSuppressed branch. Only a known version
                // below 19 uses the reflected method, and if that reflected method is null the
                // exception is silently dropped.
                val sdkVersion: Int? = ReflectSdkVersion.sdkVersion
                if (sdkVersion != null && sdkVersion < 19) {
                    val addSuppressedMethod: Method? = ReflectThrowable.addSuppressed
                    if (addSuppressedMethod != null) {
                        // Method.invoke reports failures as reflection exceptions, and these
                        // propagate to the caller.
                        addSuppressedMethod.invoke(parent, exception)
                    }
                } else {
                    parent.addSuppressed(exception)
                }
            }
        }

        /**
         * resume the coroutine with value
         */
        @JvmStatic
        fun r(coroutineState: DispatchedTask<Any?>, cont: Continuation<Any?>, useMode: Boolean) {
            // takeState is called once, and that single state feeds both the exception read and
            // the success read. The result is a failure exactly when getExceptionalResult returns
            // non-null.
            val state = coroutineState.takeState()
            val exception = coroutineState.getExceptionalResult(state)
            val result: Result<Any?> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(coroutineState.getSuccessfulResult(state))
            }
            // With useMode set, cont must be a DispatchedContinuation or the cast throws
            // ClassCastException. The wrapped continuation inside it is the one resumed, within
            // the context's thread elements.
            if (useMode) {
                val delegate = cont as DispatchedContinuation<Any?>
                val delegate2 = delegate.continuation
                val context = delegate2.context
                // The coroutine context's thread elements are installed before resuming and
                // restored in finally, even if resumeWith throws. When a restorer exists, it
                // decides through clearThreadContext whether restoring happens here.
                val oldValue = updateThreadContext(context, delegate.countOrElement)
                // NO_THREAD_ELEMENTS means the context installed nothing, so no undispatched
                // completion is updated and there is no restorer.
                val restorer: UndispatchedCoroutine<*>? = if (oldValue !== NO_THREAD_ELEMENTS) {
                    delegate2.updateUndispatchedCompletion(context, oldValue)
                } else {
                    null
                }
                try {
                    delegate.continuation.resumeWith(result)
                } finally {
                    if (restorer == null || restorer.clearThreadContext()) {
                        restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                // Without useMode, cont is resumed as it is, with no thread-context handling here.
                cont.resumeWith(result)
            }
        }

    }
}

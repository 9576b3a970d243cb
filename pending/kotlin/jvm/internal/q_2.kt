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
import com.galterel.shufa.util.CommonUtils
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

    }
}

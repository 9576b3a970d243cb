package app.helpers

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import app.account.AppSettings
import app.account.Symbol
import app.checks.Preconditions
import app.encoding.ByteEncoder
import app.image.BitmapBatch
import app.reflect.GenericArrayTypeImpl
import app.reflect.ParameterizedTypeImpl
import app.reflect.WildcardTypeImpl
import app.text.TextUtils2
import app.view.ByteUnit
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.network.EmptyNetworkObserver
import coil.network.NetworkObserver
import coil.network.RealNetworkObserver
import com.wangxz.shufa.R
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobNode
import kotlinx.coroutines.JobSupport
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import okio.FileSystem
import okio.Path
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.invoke.MethodHandles
import java.lang.reflect.Constructor
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Random
import java.util.zip.ZipInputStream

/**
 * Copies of library internals (Gson's type resolution, coil's network observer, kotlinx.coroutines'
 * job helpers, OkHttp's task log, ...) that the shrinker merged into LocaleText. Nothing calls them and
 * they read the libraries' internal state, so this file stays out of the build (see README).
 */
object LocaleTextInternals {

    @JvmField
    var primaryFlag: Boolean = false

    @JvmField
    var secondaryFlag: Boolean = false

    @JvmField
    var lookupConstructor: Constructor<*>? = null

    @JvmField
    val EMPTY_TYPES: Array<Type> = emptyArray()

    @JvmField
    val RESUME_TOKEN = Symbol("RESUME_TOKEN", 9)

    @JvmField
    val NULL = Symbol("NULL", 9)

    /**
     * Replaces type variables in toResolve with the arguments they have as seen from context. A
     * new array, parameterized or wildcard type is built only when something inside changed;
     * otherwise the same object is returned, which the identity checks below rely on.
     */
    fun resolveType(
        context: Type,
        contextRawType: Class<*>,
        toResolve: Type?,
        visitedTypeVariables: HashSet<TypeVariable<*>>
    ): Type? {

        var current = toResolve

        while (true) {

            if (current is TypeVariable<*>) {

                val typeVariable = current

                // A variable already seen is returned unresolved, which ends loops where
                // resolution leads back to a variable met before.
                if (visitedTypeVariables.contains(typeVariable)) return current

 

                visitedTypeVariables.add(typeVariable)

                val declaredByRaw = typeVariable.genericDeclaration as? Class<*>

                current = typeVariable

                if (declaredByRaw != null) {

                    val declaredBy = getGenericSupertype(context, contextRawType, declaredByRaw)

                    if (declaredBy is ParameterizedType) {

                        // Finds the variable's position among its declaring class's parameters so
                        // the matching actual argument can be picked.
                        val index = declaredByRaw.typeParameters.indexOfFirst { typeVariable == it }

                        if (index < 0) throw NoSuchElementException()

                        // The declaring class's argument may itself be a variable, so the loop
                        // resolves again. Example: List's E against ArrayList<String> first gives
                        // ArrayList's own E, and the next pass maps that to String.
                        current = declaredBy.actualTypeArguments[index]

                    }

                }

 

                // Unchanged when the variable is declared by a method or constructor, or when the
                // supertype is not parameterized; such a variable is returned as is.
                if (current === typeVariable) return current

                continue

            }

 

            if (current is Class<*> && current.isArray) {

                val original = current.componentType

                val componentType = resolveType(context, contextRawType, original, visitedTypeVariables)

                return if (original === componentType) current

                else GenericArrayTypeImpl(1, componentType)

            }

 

            if (current is GenericArrayType) {

                val original = current.genericComponentType

                val componentType = resolveType(context, contextRawType, original, visitedTypeVariables)

                return if (original === componentType) current

                else GenericArrayTypeImpl(1, componentType)

            }

 

            if (current is ParameterizedType) {

                val original = current.ownerType

                val ownerType = resolveType(context, contextRawType, original, visitedTypeVariables)

                var changed = ownerType !== original

 

                var args = current.actualTypeArguments

                for (t in args.indices) {

                    val resolvedType = resolveType(context, contextRawType, args[t], visitedTypeVariables)

                    if (resolvedType !== args[t]) {

                        if (!changed) {

                            // Copy on the first change only, so the args array that was read is
                            // never written to.
                            args = args.clone()

                            changed = true

                        }

                        args[t] = resolvedType

                    }

                }

                return if (changed) ParameterizedTypeImpl(ownerType, current.rawType, args, 1) else current

            }

 

            if (current is WildcardType) {

                val lowerBounds = current.lowerBounds

                val upperBounds = current.upperBounds

 

                // One lower bound means "? super X": it is rebuilt with Object as upper bound. A
                // resolved bound that is itself a wildcard gives its own bounds, so wildcards are
                // not nested.
                if (lowerBounds.size == 1) {

                    val lowerBound = resolveType(context, contextRawType, lowerBounds[0], visitedTypeVariables)

                    if (lowerBound !== lowerBounds[0]) {

                        return WildcardTypeImpl(arrayOf<Type>(Any::class.java), if (lowerBound is WildcardType) lowerBound.lowerBounds else arrayOf(lowerBound), 1)

                    }

                } else if (upperBounds.size == 1) {

                    val upperBound = resolveType(context, contextRawType, upperBounds[0], visitedTypeVariables)

                    if (upperBound !== upperBounds[0]) {

                        return WildcardTypeImpl(if (upperBound is WildcardType) upperBound.upperBounds else arrayOf(upperBound), EMPTY_TYPES, 1)

                    }

                }

            }

 

            return current

        }

    }

 

    fun typeName(type: Type): String {

        return if (type is Class<*>) type.name else type.toString()

    }


    /**
     * Falls back to EmptyNetworkObserver when there is no ConnectivityManager, when
     * ACCESS_NETWORK_STATE is not granted (0 is PERMISSION_GRANTED), or when building the observer
     * throws.
     */
    fun createNetworkMonitor(context: Context, callback: NetworkObserver.Listener): NetworkObserver {
        val m = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        if (m != null && ContextCompat.checkSelfPermission(
                context,
                "android.permission.ACCESS_NETWORK_STATE"
            ) == 0
        ) {
            return try {
                RealNetworkObserver(m, callback)
            } catch (_: Exception) {
                EmptyNetworkObserver()
            }
        }
        return EmptyNetworkObserver()
    }

    /**
     * Tries two system properties, then a reflective call. If the result is still invalid it
     * builds 16 bytes: seconds, nanoTime, and two random ints, 4 bytes each. Nothing is cached, so
     * that fallback differs on each call.
     */
    fun getCloudUuid(): String? {
        var result: String? = null
        if (TextUtils2.isInvalid(result)) {
            result = SystemProperties.get("ro.aliyun.clouduuid")
            if (TextUtils.isEmpty(result)) {
                result = SystemProperties.get("ro.sys.aliyun.clouduuid")
            }

            if (TextUtils.isEmpty(result)) {
                result = ""
                try {
                    result = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
                        .getMethod("getCloudUUID")
                        .invoke(null) as String?
                } catch (ignored: Exception) {

                }
            }
        }

        if (TextUtils2.isInvalid(result)) {

            // toInt keeps the low 32 bits.
            val seconds = (System.currentTimeMillis() / 1000L).toInt()


            val nanos = System.nanoTime().toInt()


            val random1 = Random().nextInt()


            val random2 = Random().nextInt()

            val bytes1 = LanrotiaSingleDao.toBytes(seconds)

            val bytes2 = LanrotiaSingleDao.toBytes(nanos)

            val bytes3 = LanrotiaSingleDao.toBytes(random1)

            val bytes4 = LanrotiaSingleDao.toBytes(random2)


            val byteResult = ByteArray(16)

            java.lang.System.arraycopy(bytes1, 0, byteResult, 0, 4)
            java.lang.System.arraycopy(bytes2, 0, byteResult, 4, 4)

            java.lang.System.arraycopy(bytes3, 0, byteResult, 8, 4)

            java.lang.System.arraycopy(bytes4, 0, byteResult, 12, 4)


            result = ByteEncoder.encode(byteResult)
        }

        return result
    }

    @Throws(IOException::class)
    fun unzip(zipPath: String, destinationPath: String) {
        val destination = File(destinationPath)
        if (!destination.exists() && !destination.mkdirs()) {
            throw IOException("Failed to create destination directory: $destinationPath")
        }
        FileInputStream(zipPath).use { fileStream ->
            ZipInputStream(fileStream).use { zipStream ->
                while (true) {
                    val entry = zipStream.nextEntry ?: break
                    // Appending File.separator to the prefix keeps a sibling such as "dest2" from
                    // passing as inside "dest".
                    val target = File(destination, entry.name)
                    // Reject entries whose path would land outside the destination directory.
                    if (!target.canonicalPath.startsWith(destination.canonicalPath + File.separator)) {
                        throw IOException("Zip entry is trying to escape the target directory: " + entry.name)
                    }
                    if (entry.isDirectory) {
                        if (!target.isDirectory && !target.mkdirs()) {
                            throw IOException("Failed to create directory: " + target.absolutePath)
                        }
                    } else {
                        val parent = target.parentFile
                        if (!parent.isDirectory && !parent.mkdirs()) {
                            throw IOException("Failed to create parent directory: " + parent.absolutePath)
                        }
                        FileOutputStream(target).use { output ->
                            val buffer = ByteArray(1024)
                            while (true) {
                                val read = zipStream.read(buffer)
                                // read returns -1 at the end of the current entry; closeEntry then
                                // moves to the next.
                                if (read <= 0) break
                                output.write(buffer, 0, read)
                            }
                        }
                    }
                    zipStream.closeEntry()
                }
            }
        }
    }

    fun logMessage(task: Task, queue: TaskQueue, message: String) {
        // Pads the message on the right to 22 characters so the task names line up.
        val levelName = String.format("%-22s", message)
        val logger = TaskRunner.logger
        val queueName = queue.name
        logger.fine("$queueName $levelName: ${task.name}")
    }

    /**
     * Waits until the cancelled job has fully completed.
     */
    suspend fun Job.cancelAndJoin() {

        cancel(null)

        return join()

    }

    /**
     * Array classes become GenericArrayTypeImpl, so a Class array and a generic array of the same
     * component get the same shape.
     */
    fun canonicalize(type: Type): Type = when (type) {

        is Class<*>           -> if (type.isArray) GenericArrayTypeImpl(1, canonicalize(type.componentType)) else type

        is ParameterizedType  -> ParameterizedTypeImpl(type.ownerType, type.rawType, type.actualTypeArguments, 1)

        is GenericArrayType   -> GenericArrayTypeImpl(1, type.genericComponentType)

        is WildcardType       -> WildcardTypeImpl(type.upperBounds, type.lowerBounds, 1)

        else                  -> type

    }

    fun checkNotPrimitive(type: Type) {

        Preconditions.checkArgument(!(type is Class<*> && type.isPrimitive))

    }

    fun checkParallelism(parallelism: Int) {

        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }

    }

    /**
     * Deletes everything under directory but not directory itself. It keeps going after failures
     * and rethrows only the first IOException. A missing directory is a no-op.
     */
    fun deleteRecursively(fileSystem: FileSystem, directory: Path) {
        var exception: IOException? = null

        val children = try {
            fileSystem.list(directory)
        } catch (_: FileNotFoundException) {
            return // The directory doesn't exist, so there's nothing to delete.
        }

        for (child in children) {
            try {
                // A subdirectory is emptied first so the delete below can remove it. If that
                // fails, the subdirectory's own delete is skipped.
                if (fileSystem.metadata(child).isDirectory) deleteRecursively(fileSystem, child)
                fileSystem.delete(child)
            } catch (e: IOException) {
                if (exception == null) {
                    exception = e
                }
            }
        }

        if (exception != null) {
            throw exception
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    fun ensureActive(context: CoroutineContext) {

        val job = context[Job]

        if (job != null && !job.isActive) throw job.getCancellationException()

    }

    fun equalTypes(a: Type?, b: Type?): Boolean {

        return when {

            a === b         -> true // Also handles nulls.

            a is Class<*>   -> a == b // Class already specifies its owner.

            a is ParameterizedType -> b is ParameterizedType

                            && a.ownerType == b.ownerType

                            && a.rawType == b.rawType

                            && a.actualTypeArguments.contentEquals(b.actualTypeArguments)

            a is GenericArrayType -> b is GenericArrayType

                            && equalTypes(a.genericComponentType, b.genericComponentType)

            a is WildcardType -> b is WildcardType

                            && a.upperBounds.contentEquals(b.upperBounds)

                            && a.lowerBounds.contentEquals(b.lowerBounds)

            // Type variables are equal when they have the same declaration and name.
            a is TypeVariable<*> -> b is TypeVariable<*>

                            && a.genericDeclaration === b.genericDeclaration

                            && a.name == b.name

            else            -> false // This isn't a supported pair of Type implementations.

        }

    }

    // Rounds nanoseconds to the nearest s, ms or µs and pads the result to six characters.
    fun formatDuration(ns: Long): String {
        val s = when {
            // Rounds half away from zero. The 999_500 limits switch unit before rounding could
            // print "1000 µs": 999_499 ns gives "999 µs", 999_500 ns gives "1 ms". Seconds carry a
            // trailing space to match the two-character units.
            ns <= -999_500_000L -> "${(ns - 500_000_000L) / 1_000_000_000L} s "
            ns <= -999_500L -> "${(ns - 500_000L) / 1_000_000L} ms"
            ns <= 0L -> "${(ns - 500L) / 1000L} \u00b5s"
            ns < 999_500L -> "${(ns + 500L) / 1000L} \u00b5s"
            ns < 999_500_000L -> "${(ns + 500_000L) / 1_000_000L} ms"
            else -> "${(ns + 500_000_000L) / 1_000_000_000L} s "
        }
        // Left-pads to six characters, e.g. "  1 ms"; longer text is not cut.
        return String.format("%6s", s)
    }

    /**
     * Finds how toResolve is parameterized when reached from rawType, recursing through interfaces
     * and superclasses. If toResolve is never reached it is returned raw. Index i pairs interfaces
     * with genericInterfaces, which list the same types in the same order.
     */
    fun getGenericSupertype(type: Type, rawType: Class<*>, toResolve: Class<*>): Type {

        if (toResolve == rawType) {

            return type

        }

 

        // Search the interfaces only when the supertype to find is an interface.

        if (toResolve.isInterface) {

            val interfaces: Array<Class<*>> = rawType.interfaces

            for (i in interfaces.indices) {

                if (interfaces[i] == toResolve) {

                    return rawType.genericInterfaces[i]

                } else if (toResolve.isAssignableFrom(interfaces[i])) {

                    return getGenericSupertype(rawType.genericInterfaces[i], interfaces[i], toResolve)

                }

            }

        }

 

        // Check our supertypes.

        if (!rawType.isInterface) {

            var current: Class<*> = rawType

            // The superclass walk stops at Object; an interface has no superclass, so it is
            // skipped for interfaces.
            while (current != Any::class.java) {

                val rawSupertype = current.superclass

                if (rawSupertype == toResolve) {

                    return current.genericSuperclass

                } else if (toResolve.isAssignableFrom(rawSupertype)) {

                    return getGenericSupertype(current.genericSuperclass, rawSupertype, toResolve)

                }

                current = rawSupertype

            }

        }

        // We can't resolve this further.

        return toResolve

    }

    fun requireJob(context: CoroutineContext): Job = context[Job] ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")

    /**
     * A generic array maps to the class of a zero-length array of its raw component, e.g.
     * List<String>[] to List[]. Type variables map to Object, and wildcards use their first upper
     * bound.
     */
    fun getRawType(type: Type?): Class<*> = when (type) {

        is Class<*>            -> type

        is ParameterizedType   -> {

            val rawType = type.rawType

            Preconditions.checkArgument(rawType is Class<*>)

            rawType as Class<*>

        }

        is GenericArrayType    -> {

            val componentType = type.genericComponentType

            java.lang.reflect.Array.newInstance(getRawType(componentType), 0).javaClass

        }

        is TypeVariable<*>     -> Any::class.java

        is WildcardType        -> getRawType(type.upperBounds[0])

        else -> {

            val className = if (type != null) type.javaClass.name else "null"

            throw IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <$type> is of type $className")

        }

    }

    fun resolveSupertype(type: Type, contextRawType: Class<*>, supertype: Class<*>): Type? {

        var t = type

        if (t is WildcardType) {

            // wildcards are useless for resolving supertypes. As the upper bound has the same raw type, use it instead.

            t = t.upperBounds[0]

        }

        // supertype must be a supertype of contextRawType, otherwise the precondition fails.
        Preconditions.checkArgument(supertype.isAssignableFrom(contextRawType))

        return resolveType(t, contextRawType, getGenericSupertype(t, contextRawType, supertype), HashSet())

    }

    /**
     * Takes up to batchSize bitmaps from offset. It stops at the end of src, so count can be below
     * batchSize and the trailing slots stay null.
     */
    fun collectBitmapBatch(src: Array<Bitmap>, offset: Int, batchSize: Int): BitmapBatch {

        val bmp = BitmapBatch()

        bmp.bitmaps = arrayOfNulls(batchSize)

        for (pos in 0 until batchSize) {

            val index = offset + pos

            if (index >= src.size) break // avoids IndexOutOfBoundException

            val b = src[index]

            val w = b.width

            val h = b.height

            bmp.totalHeight += h

            bmp.totalWidth += w

            if (w > bmp.maxWidth) bmp.maxWidth = w

            if (w < bmp.minWidth) bmp.minWidth = w

            if (h > bmp.maxHeight) bmp.maxHeight = h

            bmp.bitmaps[bmp.count++] = b

        }

        val averageHeight = bmp.totalHeight / bmp.count

        val averageWidth = bmp.totalWidth / bmp.count

        return bmp

    }

    /**
     * The context's handler is tried first. If it throws a different exception, that one is
     * wrapped with the original added as suppressed, and the result goes to Default_Proxy_Name.
     */
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {

        try {

            context[CoroutineExceptionHandler]?.let {

                it.handleException(context, exception)

                return

            }

        } catch (t: Throwable) {

            var handled = exception

            if (exception !== t) {

                val ex = RuntimeException("Exception while trying to handle coroutine exception", t)

                ex.addSuppressed(exception)

                handled = ex

            }

            Default_Proxy_Name(context, handled)

            return

        }

        Default_Proxy_Name(context, exception)

    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * The (Class, int) Lookup constructor with mode -1 sets every access bit, which
     * unreflectSpecial needs to call an interface default method. The constructor is looked up
     * once and kept in lookupConstructor.
     */
    fun invokeDefaultMethod(target: Any?, declaringClass: Class<*>, method: Method, args: Array<Any?>): Any? {
        var constructor = lookupConstructor
        if (constructor == null) {
            constructor = MethodHandles.Lookup::class.java.getDeclaredConstructor(Class::class.java, Int::class.java)
            constructor.isAccessible = true
            lookupConstructor = constructor
        }
        // A lookup with every access mode may call the interface's default method directly.
        return (constructor!!.newInstance(declaringClass, -1) as MethodHandles.Lookup)
            .unreflectSpecial(method, declaringClass)
            .bindTo(target)
            .invokeWithArguments(*args)
    }

    /**
     * JobSupport takes the JobNode directly; any other Job gets it wrapped in a lambda.
     */
    @OptIn(InternalCoroutinesApi::class)
    fun Job.invokeOnJobCompletion(
        onCancelling: Boolean = false,
        invokeImmediately: Boolean = true,
        handler: JobNode
    ): DisposableHandle =
        if (this is JobSupport) invokeOnCompletionInternal(onCancelling, invokeImmediately, handler)
        else invokeOnCompletion(onCancelling, invokeImmediately) { cause -> handler.invoke(cause) }

    /**
     * A context without a Job counts as active.
     */
    val CoroutineContext.isActive: Boolean get() = this[Job]?.isActive ?: true

    /**
     * base's elements are folded in first and context's after them, so context's elements replace
     * base's for the same key.
     */
    fun combineContexts(base: CoroutineContext, context: CoroutineContext): CoroutineContext =
        if (context !== EmptyCoroutineContext) context.fold(base) { acc, element -> acc + element } else base
}

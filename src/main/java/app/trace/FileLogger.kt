/*
 * Appends log lines to one file and sends debug messages to Logcat under a tag naming the caller.
 * Directory, file name and prefix come from configure. logMessage and logThrowable each wrap one
 * string in a list and pass it to writeToFile. Those four methods are synchronized on the object,
 * so lines from different threads do not interleave. The file is started over once a write would
 * push it past 51200. The two toArray helpers copy a collection into an array and grow it if the
 * collection yields more elements than its size reported.
 */
package app.trace

import android.util.Log
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale

object FileLogger {

    /**
     * Until configure sets a non-blank file name and prefix, writeToFile drops every line.
     */
    var logDir = ""
    var logFileName = ""
    var logPrefix = ""
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)
    val lock = Any()

    @Synchronized
    fun configure(logDir: String, logFileName: String, logPrefix: String) {
        FileLogger.logPrefix = logPrefix
        FileLogger.logDir = logDir
        FileLogger.logFileName = logFileName
    }

    @Synchronized
    fun logMessage(message: String) {
        val list = ArrayList<String>(listOf(message))
        writeToFile(list)
    }

    @Synchronized
    fun logThrowable(throwable: Throwable?) {
        // A null throwable still writes a line, holding only the prefix followed by a comma and a
        // space.
        val errorLog = if (throwable != null) {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            throwable.printStackTrace(pw)
            sw.toString()
        } else {
            ""
        }
        val list = ArrayList<String>(listOf(errorLog))
        writeToFile(list)
    }

    @Synchronized
    fun writeToFile(messages: ArrayList<String>) {
        if (logFileName.isBlank() || logPrefix.isBlank()) return
        // Builds one line: for prefix P and messages a and b it is "P, a, b" followed by a
        // newline.
        val logContent = StringBuffer().apply {
            append(logPrefix)
            messages.forEach { append(", $it") }
            append("\n")
        }
        try {
            val dir = File(logDir)
            if (!dir.exists()) dir.mkdirs()
            val logFile = File(logDir, logFileName)
            if (!logFile.exists()) {
                logFile.createNewFile()
            }
            // Example: with 51000 already in the file and a 300-character line, the sum is 51300,
            // which is over the limit. The file is then truncated and holds only the new line.
            val logSize = logFile.length()
            // Append while the file stays within 50 KB, otherwise start it over
            val fileWriter = if (logSize + logContent.length <= 51200) {
                FileWriter(logFile, true)
            } else {
                FileWriter(logFile, false)
            }
            fileWriter.write(logContent.toString())
            fileWriter.flush()
            fileWriter.close()
        } catch (e: Exception) {
        }
    }

    fun logDebug(message: String?) {
        Log.d(getCallerTag(), message.toString())
    }

    fun getCallerTag(): String {
        // Reads a fixed depth of the current thread's stack, so the frame found there shifts if
        // calls are added or removed between the caller and this method.
        val element = Thread.currentThread().stackTrace[5]
        // The tag looks like AppUpdater|Foo.bar(Foo.kt:42), with the package cut off the class
        // name by toCallerName.
        return "AppUpdater|" + String.format(
            Locale.getDefault(),
            "%s.%s(%s:%d)",
            element.className.toCallerName(),
            element.methodName,
            element.fileName,
            element.lineNumber
        )
    }

    fun Collection<*>.toArray(): Array<Any?> {
        val count = this.size
        // An empty collection gets the shared EMPTY_ARRAY, not a new array.
        if (count == 0) return EMPTY_ARRAY
        val iterator = iterator()
        if (!iterator.hasNext()) return EMPTY_ARRAY
        var result = arrayOfNulls<Any>(count)
        var index = 0
        while (true) {
            result[index++] = iterator.next()
            if (index >= result.size) {
                if (!iterator.hasNext()) return result
                // Grow by half when the collection holds more elements than it reported
                var newSize = index * 3 + 1 ushr 1
                // If the growth overflowed Int, the size is pinned at 2147483645. An array already
                // that large cannot grow and throws OutOfMemoryError.
                if (newSize <= index) {
                    if (index >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // Trims the array when the collection yielded fewer elements than its size
                // claimed.
                return result.copyOf(index)
            }
        }
    }

    private fun String.toCallerName(): String = substring(lastIndexOf(".") + 1)

    @Suppress("UNCHECKED_CAST")
    fun <T> Collection<T>.toArrayWithArray(array: Array<T?>): Array<T?> {
        val count = this.size
        if (count == 0) {
            // Follows the java.util toArray(T[]) convention of marking the end of the data in a
            // caller array with a null.
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        val iterator = iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        var result = if (count <= array.size) {
            array
        } else {
            // A caller array that is too small is replaced by a new one with the same component
            // type, sized to count.
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, count) as Array<T?>
        }
        var index = 0
        while (true) {
            result[index++] = iterator.next()
            if (index >= result.size) {
                if (!iterator.hasNext()) return result
                // Grow by half when the collection holds more elements than it reported
                var newSize = index * 3 + 1 ushr 1
                if (newSize <= index) {
                    if (index >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // When the caller array held everything with room left, the null after the last
                // element marks where the data ends. A newly made array is trimmed instead.
                if (result === array) {
                    array[index] = null
                    return array
                }
                return result.copyOf(index)
            }
        }
    }
}

/*
 * Calls a one-argument callback through an untyped invoke. The kind fixed at construction picks
 * the cast applied to o and what is returned.
 */
package app.ui.home

import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.HistoryLog

class CallbackAdapter<T>(private val callback: (T) -> Any?, private val kind: Int) {
    operator fun invoke(o: Any?): Any? {
        // Kind 0 casts o to LanrotiaSingle and kind 1 to HistoryLog, and both return Unit. Any other
        // kind treats o as a Throwable.
        return when(kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val history = o as LanrotiaSingle
                callback(history as T)
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val log = o as HistoryLog
                callback(log as T)
                Unit
            }
            else -> {
                // This cast is outside the try, so an o that is not a Throwable throws to the
                // caller.
                val throwable = o as Throwable
                try {
                    @Suppress("UNCHECKED_CAST")
                    val result = callback(throwable as T) as Throwable
                    // The result is kept only if its message equals the original's message or its
                    // toString(); otherwise this gives null.
                    result.takeIf {
                        throwable.message == it.message || it.message == throwable.toString()
                    }
                } catch (_: Throwable) {
                    // A non-Throwable result or a throw from the callback also gives null.
                    null
                }
            }
        }
    }
}

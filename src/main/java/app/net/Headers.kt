/*
 * Wraps a flat array of alternating header names and values, read by pair index. Date parsing and
 * builder copies are handed to OkHttp's Headers helpers. Equality and hashing use the array
 * contents, and toString masks the values of sensitive headers.
 */
package app.net

import okhttp3.Headers.Builder
import okhttp3.Headers.Companion.headersOf
import okhttp3.internal.isSensitiveHeader
import java.util.Date

@Suppress("unused")
class Headers internal constructor(private val namesAndValues: Array<String>) : Iterable<Pair<String, String?>> {

    fun get(name: String): String? {
        // Scans pairs from the last one back, so a repeated name returns its latest value; for [A,
        // 1, a, 2], get("A") gives "2" because matching ignores case.
        for (i in namesAndValues.size - 2 downTo 0 step 2)
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                return namesAndValues[i + 1]
            }
        return null
    }

    fun nameAt(index: Int) = namesAndValues[index * 2]

    fun valueAt(index: Int) = namesAndValues[index * 2 + 1]

    /**
     * Null when the header is absent or not an HTTP date.
     */
    fun getDate(name: String): Date? = get(name)?.let { headersOf(name, it).getDate(name) }

    fun newBuilder(): Builder {
        val result = Builder()
        result.addAll(headersOf(*namesAndValues))
        return result
    }

    override fun equals(other: Any?) = other is Headers && namesAndValues.contentEquals(other.namesAndValues)

    override fun hashCode() = namesAndValues.contentHashCode()

    /**
     * Pairs are copied into a new array up front, and the iterator walks that array.
     */
    override fun iterator(): Iterator<Pair<String, String?>> =
        Array(namesAndValues.size / 2) { i -> nameAt(i) to valueAt(i) }.iterator()

    override fun toString() = buildString {
        for (i in 0 until namesAndValues.size / 2) {
            val name = nameAt(i)
            var value = valueAt(i)
            append(name).append(": ")
            // Names stay readable, while values of sensitive headers such as Authorization or
            // Cookie are replaced by two block characters.
            if (isSensitiveHeader(name)) {
                value = "\u2588\u2588"
            }
            append(value).append('\n')
        }
    }
}

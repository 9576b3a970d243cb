/*
 * Singleton function object returning wall-clock milliseconds from System.currentTimeMillis.
 */
package lifecycle

object CurrentTimeMillis : () -> Long {
    override fun invoke() = System.currentTimeMillis()
}

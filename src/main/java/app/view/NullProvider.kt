/*
 * Shared provider that returns null on every call.
 */
package app.view

internal data object NullProvider : ()->Any? {
    override fun invoke() = null
}

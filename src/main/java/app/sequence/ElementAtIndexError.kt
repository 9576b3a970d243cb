/*
 * Default elementAt failure handler: invoking it always throws IndexOutOfBoundsException naming
 * the index captured at construction.
 */
package app.sequence

/**
 * elementAt() 默认错误处理器：抛出 IndexOutOfBoundsException。
 */
internal class ElementAtIndexError(private val index: Int) : (Int) -> Nothing {
    override fun invoke(requestedIndex: Int): Nothing =
        throw IndexOutOfBoundsException("Sequence doesn't contain element at index $index.")
}

package app.sequence

/**
 * 将 Iterable 转换为其 Iterator 的函数。
 */
private object IteratorFunction : (Iterable<Any?>) -> Iterator<Any?> {
    /**
     * Holds no state, so the single object instance can serve every caller.
     */
    override fun invoke(iterable: Iterable<Any?>) = iterable.iterator()
}

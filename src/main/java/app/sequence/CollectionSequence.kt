package app.sequence

/**
 * 集合序列：包含底层序列 + drop/take 索引范围
 * @see SequenceIterator
 */
class CollectionSequence(
    val source: Sequence<Any?>,  // 底层 Sequence
    val drop: Int,               // 起始索引：跳过此索引之前的元素
    val take: Int,               // 结束索引（不含）
) : Sequence<Any?> {

    /**
     * Each call builds a new SequenceIterator, which asks source for its own iterator.
     */
    override fun iterator(): Iterator<Any?> = SequenceIterator(this)
}

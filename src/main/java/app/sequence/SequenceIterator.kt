package app.sequence

import java.util.NoSuchElementException

/**
 * 迭代器：处理两种序列来源
 * 1. GeneratorSequence — 惰性求值：hasNext 时 computeNext() → next 时消费当前元素
 * 2. CollectionSequence — 委托源迭代器，跳过索引 [CollectionSequence.drop] 之前的元素，取到索引 [CollectionSequence.take] 为止
 */
class SequenceIterator : Iterator<Any?> {

    private val kind: Int                        // 0=generator, 1=collection(drop/take)
    private val source: Any?                     // 源：GeneratorSequence 或 CollectionSequence
    private var current: Any? = null             // collection: 底层迭代器; generator: 当前元素
    /**
     * In generator mode a negative position means no value is ready; hasNext and next compute only
     * then, so repeated hasNext calls never advance the generator.
     */
    private var position: Int                    // collection: 当前索引; generator: -2=未计算 -1=需重新计算 0=已结束 1=可读

    // 模式 1：委托迭代器（CollectionSequence）
    constructor(sequence: CollectionSequence) {
        kind = 1
        source = sequence
        current = sequence.source.iterator()
        position = 0
    }

    // 模式 2：惰性生成（generateSequence）
    constructor(generatorSequence: GeneratorSequence) {
        kind = 0
        source = generatorSequence
        position = -2  // 表示 current 未初始化
    }

    /**
     * 惰性求值核心：首次调用 seed()，后续调用 nextFunction(previousCurrent)。
     * nextFunction 返回 null 标记序列结束。
     */
    private fun computeNext() {
        val gen = source as GeneratorSequence
        // -2 means seed has not been called yet. After that, the previous element is passed to
        // nextFunction.
        current = if (position == -2) gen.seed() else gen.nextFunction(current)
        // A null result ends the sequence. Position 0 is not negative, so computeNext is never
        // called again.
        position = if (current == null) 0 else 1
    }

    /** 跳过索引 {drop} 之前的元素。仅 collection 模式使用 */
    private fun dropConsumed() {
        val iter = current as Iterator<*>
        val drop = (source as CollectionSequence).drop
        // Stops early if the source runs out before drop. Position then stays below drop and
        // hasNext returns false.
        while (position < drop && iter.hasNext()) {
            iter.next()
            position++
        }
    }

    override fun hasNext(): Boolean = when (kind) {
        0 -> {
            if (position < 0) computeNext()
            position == 1
        }
        else -> {
            dropConsumed()
            val take = (source as CollectionSequence).take
            // take is an absolute index, not a count. Example: drop=2, take=5 yields source
            // indices 2, 3 and 4.
            position < take && (current as Iterator<*>).hasNext()
        }
    }

    override fun next(): Any? = when (kind) {
        0 -> {
            if (position < 0) computeNext()
            if (position == 0) throw NoSuchElementException()
            val result = current
            // Use -1 rather than -2 so the next computation calls nextFunction with this element
            // instead of calling seed again.
            position = -1  // 标记需重新 computeNext
            result
        }
        else -> {
            dropConsumed()
            val take = (source as CollectionSequence).take
            if (position >= take) throw NoSuchElementException()
            position++
            (current as Iterator<*>).next()
        }
    }
}

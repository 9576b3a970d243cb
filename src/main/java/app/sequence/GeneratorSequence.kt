package app.sequence

/**
 * 生成器序列：惰性求值核心
 *
 * @param seed 种子函数：首次调用时创建初始值（null 表示空序列）
 * @param nextFunction 下一元素函数：接收当前值，返回下一元素（null 表示结束）
 */
class GeneratorSequence(
    val seed: () -> Any?,
    val nextFunction: (Any?) -> Any?,
) : Sequence<Any?> {

    /** 每次调用 iterator() 都创建新的迭代器 */
    override fun iterator(): Iterator<Any?> = SequenceIterator(this)
}

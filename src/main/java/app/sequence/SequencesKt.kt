package app.sequence

/** 将 Iterator 转换为 Sequence（仅消费一次） */
fun <T> Iterator<T>.asSequence(): Sequence<T> =
    Sequence { this }.constrainOnce()

/**
 * 使用种子和生成函数创建序列。
 * 仅当 seed 非 null 时产生元素；seed=null 视为空序列。
 */
fun generateSequence(
    seed: Any?,
    nextFunction: (Any?) -> Any?
): Sequence<Any?> = when (seed) {
    // A null seed gives an empty sequence. Otherwise the seed itself is the first element.
    null -> emptySequence()
    else -> GeneratorSequence({ seed }, nextFunction)
}

/** 通过可变参数创建序列 */
fun sequenceOf(vararg elements: Any?): Sequence<Any?> =
    if (elements.isEmpty()) emptySequence() else elements.asSequence()

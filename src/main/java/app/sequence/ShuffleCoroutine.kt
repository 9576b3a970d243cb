/*
 * Copies the source into a list, then yields each element exactly once in random order until the
 * list is empty.
 */
package app.sequence

import kotlin.random.Random

/**
 * shuffled() 扩展函数的协程逻辑。
 *
 * Fisher-Yates 惰性洗牌：每次取走一个随机元素，末尾元素交换到被取走位置。
 * 保证每个元素只命中一次。
 */
suspend fun SequenceScope<Any?>.shuffle(
    source: Sequence<Any?>,
    random: Random
) {
    val buffer = source.toMutableList()
    while (buffer.isNotEmpty()) {
        val chosenIndex = random.nextInt(buffer.size)
        val lastIndex = buffer.lastIndex
        val lastElement = buffer.removeAt(lastIndex)

        // After the last slot is removed, a pick below the new size swaps the last element into
        // that slot; with size 3 and pick 2, the removed element itself is yielded.
        yield(
            if (chosenIndex < buffer.size) {
                // 从 lastIndex 交换元素到 chosenIndex，并取走原 chosenIndex 处的元素
                val chosenElement = buffer[chosenIndex]
                buffer[chosenIndex] = lastElement
                chosenElement
            } else {
                // 已到达末尾，直接取走
                lastElement
            }
        )
    }
}

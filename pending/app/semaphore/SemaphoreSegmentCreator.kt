/*
 * Factory giving a SemaphoreSegment for an id and previous segment, with zero third.
 */
package app.semaphore

internal object SemaphoreSegmentCreator : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}

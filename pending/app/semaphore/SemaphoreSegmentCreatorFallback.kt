/*
 * Builds segments exactly as SemaphoreSegmentCreator does: id, previous segment, zero.
 */
package app.semaphore

internal object SemaphoreSegmentCreatorFallback : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}

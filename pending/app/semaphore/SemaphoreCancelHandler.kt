/*
 * Cancellation callback that ignores the cause and passes the waiter's owner to the semaphore's
 * addPermit; any mode other than 0 first stores that owner on the semaphore.
 */
package app.semaphore

internal class SemaphoreCancelHandler(
    val semaphore: SemaphoreWaiter,
    val waiter: SemaphoreWaiterState,
    val mode: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> semaphore.addPermit(waiter.owner)
            else -> {
                // record the waiter's owner before releasing
                SemaphoreWaiter.ownerUpdater.set(semaphore, waiter.owner)
                semaphore.addPermit(waiter.owner)
            }
        }
    }
}

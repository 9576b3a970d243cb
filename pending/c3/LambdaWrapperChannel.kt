// What is left of c3/LambdaWrapper.kt (the rest stands in src/main/java/c3/LambdaWrapper.kt): its
// kinds 11 and up, kotlinx.coroutines' undelivered-element handlers of its channels, merged into
// the app's lambda class by the shrinker. They read kotlinx's internal channel state, kotlinx
// builds its own copy, and nothing in the app creates these kinds. The README says so.
// In LambdaWrapper.invoke(p1: Any?):
            11 -> {
                invoke(p1 as Throwable)
                return Unit
            }
            else -> {
                invoke(p1 as Throwable)
                return Unit
            }

// In class LambdaWrapper:
    fun invoke(p1: Throwable) {
        when (this.kind) {
            11 -> {
                // Only a real pending element is checked; the no-element marker means nothing was
                // undelivered.
                if (first !== ChannelSymbols.noElement) {
                    val onUndelivered = (second as ChannelCore).onUndelivered
                    Intrinsics.checkValue(third)
                    throw NullPointerException()
                }
            }
            else -> {
                val onUndelivered = first as (Any?) -> Any?
                val context = third as TaskContext
                // An exception raised by the undelivered-element handler is passed to the task
                // context's handler rather than thrown from here.
                val exception = StringUtils.catchUndelivered(onUndelivered, second, null)
                if (exception != null) {
                    ExceptionHandling.handleException(context, exception)
                }
            }
        }
    }

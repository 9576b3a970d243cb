package app.dashboard

/** No-op action. */
object EmptyAction : () -> Unit {
    /**
     * Shared singleton for places that require a click handler but should do nothing.
     */
    override fun invoke() {
        // intentionally empty
    }
}

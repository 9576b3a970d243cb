package app.ui

import androidx.compose.runtime.MutableIntState

// Writes a fixed value into a MutableIntState when invoked.
class IntStateSetLambda(
    private val value: Int,
    private val state: MutableIntState,
    private val kind: Int,
) : () -> Unit {

    /**
     * Argument order is swapped relative to the primary constructor; this overload always stores
     * kind 2.
     */
    constructor(state: MutableIntState, value: Int) : this(value, state, 2)

    override fun invoke() {
        // Writes the same captured value every time, so repeated calls are idempotent.
        state.intValue = value
    }
}

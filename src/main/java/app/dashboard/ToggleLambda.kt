/*
 * Calls onToggle with the opposite of the captured enabled value, so a value captured as true
 * passes false to onToggle.
 */
package app.dashboard

class ToggleLambda(private val kind: Int, private val enabled: Boolean, private val onToggle: Function1<Boolean, kotlin.Unit>) :
    Function0<kotlin.Unit> {
    public override fun invoke() {
        when (this.kind) {
            0 -> this.onToggle(!this.enabled)
            else -> this.onToggle(!this.enabled)
        }
    }
}

/*
 * A do-nothing zero-argument function object whose invoke returns Unit.
 */
package app.lanrotia.compose

private object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}

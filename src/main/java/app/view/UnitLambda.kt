/*
 * A callback that does nothing when invoked, for places that need a () -> Unit.
 */
package app.view

object UnitLambda : () -> Unit {
    override operator fun invoke() {
    }
}

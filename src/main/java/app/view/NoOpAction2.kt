/*
 * A stateless callback that accepts AutoLayoutCoordinates and ignores them.
 */
package app.view

object NoOpAction2 : (AutoLayoutCoordinates) -> Unit {
    override fun invoke(result: AutoLayoutCoordinates) {
    }
}

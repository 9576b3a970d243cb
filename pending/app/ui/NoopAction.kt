package app.ui

import functions.NodeFactory
import kotlin.jvm.internal.Lambda

/**
 * Always returns Unit; one shared instance with no state.
 */
object NoopAction : Lambda<Any>(0), NodeFactory {
    override fun invoke(): Any = Unit
}

package app.ui

import functions.NodeFactory
import kotlin.jvm.internal.Lambda

/**
 * Result is always Unit; the object is shared.
 */
object VoidAction : Lambda<Any>(0), NodeFactory {
    override fun invoke(): Any = Unit
}

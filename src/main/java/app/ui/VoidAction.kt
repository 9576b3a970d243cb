/*
 * Shared zero-argument action whose call has no effect and returns Unit.
 */
package app.ui

import kotlin.jvm.internal.Lambda

object VoidAction : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = Unit
}

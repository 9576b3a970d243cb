/*
 * Zero-argument function object that does nothing and returns Unit.
 */
package app.ui

import kotlin.jvm.internal.Lambda

object NoopAction : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = Unit
}

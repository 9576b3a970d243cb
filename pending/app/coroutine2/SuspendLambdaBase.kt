/*
 * Base for suspend lambdas whose arity comes from the constructor; with no completion attached,
 * toString renders the lambda, otherwise it defers to ContinuationBase.
 */
package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambdaBase(override val arity: Int, completion: Continuation<Any?>?) : ContinuationBase(completion), FunctionBase<Any?> {

    override fun toString() = if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}

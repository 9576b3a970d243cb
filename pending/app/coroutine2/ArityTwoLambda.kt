/*
 * Base for two-argument lambdas: arity is fixed at 2, and toString renders the lambda signature
 * only while no completion continuation is attached.
 */
package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityTwoLambda(completion: Continuation<Any?>?) : LambdaBase(completion), FunctionBase<Any?> {

    override val arity get() = 2
    override fun toString() = if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}

package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.galterel.shufa.view.BaseKeepComposeFragment
import kotlin.jvm.internal.Lambda

/**
 * Shared two-argument function object: ids 0..17 are composable contents. Only id 17 (a
 * BaseKeepComposeFragment's content) is built; the other ids, 18's coroutine context fold step and
 * the zoom gesture check wait in ContentLambda.kt.parts.
 */
class ContentLambda(
    val receiver: Any,
    val lambdaId: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // Composable body for ids 0..17, run with the composer given to invoke
    private val composableContent: @Composable () -> Unit = { content(lambdaId, receiver) }

    /**
     * Each id expects a specific receiver type. A wrong pairing fails with ClassCastException at
     * the cast, not at construction.
     */
    @Composable
    private fun content(lambdaId: Int, receiver: Any) {
        when (lambdaId) {
            else -> {
                // Every id not matched above, including 17, is treated as a fragment receiver.
                val fragment = receiver as BaseKeepComposeFragment
                fragment.renderContent()

            }
        }
    }

    /**
     * This relies on the composable lambda being callable as a (Composer, Int) function at
     * runtime. The changed flags are passed through untouched.
     */
    fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (composableContent as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        var result: Any? = null
        when (lambdaId) {
            in 0..17 -> {
                // For composable ids the second argument is the changed bitmask, so any Number is
                // accepted and truncated to Int. The result is always Unit.
                invoke(p1 as Composer, (p2 as Number).toInt()); result = Unit
            }
        }

        return result

    }

}

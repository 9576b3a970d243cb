/*
 * A shared text-layout callback that does nothing with the result.
 */
package app.view

import androidx.compose.ui.text.TextLayoutResult

object TextLayoutNoOpLambda : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {
        return Unit
    }
}

/*
 * A shared text-layout callback that ignores every result it receives.
 */
package app.view

import androidx.compose.ui.text.TextLayoutResult

object EmptyTextLayoutCallback : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {
    }
}

/*
 * Keyboard action callback that clears focus only when the validator accepts the text captured at
 * construction.
 */
package app.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class KeyboardActionHandler(
    private val validator: (String) -> Boolean,
    private val text: String,
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        if (validator(text)) {
            // Passing true forces focus to be cleared.
            focusManager.clearFocus(true)
        }
    }
}

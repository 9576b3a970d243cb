/*
 * Focus listener that copies the focus flag into focusedState. It sets the border to
 * focusedBorderWidth while the field is focused and to 0 dp otherwise, so the border disappears
 * when focus is lost.
 */
package app.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class FocusChangeHandler(
    private val focusedState: MutableState<Boolean>,
    private val focusedBorderWidth: Dp,
    private val borderWidthState: MutableState<Dp>,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        focusedState.value = focusState.isFocused
        borderWidthState.value = if (focusedState.value) focusedBorderWidth else 0.dp
    }
}

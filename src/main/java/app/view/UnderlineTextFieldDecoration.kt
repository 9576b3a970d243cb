/*
 * Lays out a text field's inner text in a row with 5 dp bottom padding, showing a placeholder
 * while the text is empty and the trailing icon once it is not.
 */
package app.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class UnderlineTextFieldDecoration(
    val trailingIcon: @Composable (() -> Unit)?,
    val text: String,
    val placeholder: @Composable (() -> Unit)?
) : @Composable ((@Composable () -> Unit), Composer?, Int) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit, composer: Composer?, changed: Int) {
        Row(
            modifier = Modifier.padding( bottom = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(contentAlignment = Alignment.CenterStart) {
                // Drawn before innerTextField, so inside the Box the editable text sits above the
                // placeholder; both align to the start and are vertically centered.
                if (text.isEmpty() && placeholder != null) {
                    placeholder.invoke()
                }
                innerTextField.invoke()
            }
            // With text "" the placeholder shows and no icon; with "a" the icon shows, if one is
            // set.
            if (text.isNotEmpty()) {
                trailingIcon?.invoke()
            }
        }
    }

}

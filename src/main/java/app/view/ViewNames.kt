package app.view

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui2.DialogState

/** EditBox under the argument names the error report's box is written with. */
@Composable
fun EditBox(
    value: String,
    onValueChange: (String) -> Unit,
    innerPadding: Dp,
    focusedState: MutableState<Boolean>,
    enabled: Boolean,
    singleLine: Boolean,
    style: TextStyle,
    placeholder: @Composable (RowScope.() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    keyboardOptions: KeyboardOptions,
    verticalAlignment: Alignment.Vertical,
    spacing: Dp,
    modifier: Modifier,
) = EditBox(
    modifier = modifier, value = value, onValueChange = onValueChange, focusState = focusedState,
    trailingIcon = trailingIcon, enabled = enabled, singleLine = singleLine, textStyle = style,
    placeholder = placeholder, leadingIcon = leadingIcon, keyboardOptions = keyboardOptions,
    verticalAlignment = verticalAlignment, iconSpacing = spacing, contentPadding = PaddingValues(innerPadding),
)

/** NavigationRow under the argument names the analysis screen's bar is written with. */
@Composable
fun NavigationRow(
    title: CharSequence,
    navigationIcon: () -> Unit,
    elevation: Dp,
    additionalAction: @Composable () -> Unit,
) = NavigationRow(
    modifier = Modifier.shadow(elevation),
    title = title,
    onBackClicked = navigationIcon,
    endActions = additionalAction,
)

@Composable
fun Any.coilImageRequest() = coilImageRequest(this)

/** A checkbox whose press ripple stays within its own box (material3's). */
@Composable
fun RippleFitCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier,
    enabled: Boolean,
    colors: CheckboxColors,
    interactionSource: MutableInteractionSource,
) = Checkbox(checked, onCheckedChange, modifier, enabled, colors, interactionSource)

/** The dialog's button actions, by the names its actions call them. */
val DialogState.onCancel get() = _cancelClick
val DialogState.onOk get() = _okClick

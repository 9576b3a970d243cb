/*
 * Provides three styled single-text-field composables built on BasicTextField, plus a clear-button
 * icon and a search icon used as EditBox defaults. EditBox is the richest: it shares a focus flag
 * with the caller through focusState, raises a shadow while focused, and drops focus when the
 * caller sets that flag to false. PlainTextField overlays an optional placeholder and shows a
 * clear icon only while focused with text present. UnderlineTextField draws the Material indicator
 * line under the field. It drives that line from the same interaction source the text field
 * reports focus to.
 */
package app.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calligraphy.clickableSimple

/**
 * Default edge length of the clear icon drawn by EditBoxClearIcon.
 */
val ClearIconSize = 16.dp

/**
 * Built once on first access and then shared by every EditBox for its background, border and focus
 * shadow, so all of them get the same 5.dp corners.
 */
val boxShapeState: RoundedCornerShape by lazy { RoundedCornerShape(5.dp) }

/**
 * Search-style field laid out in one Row: optional leading icon, a fixed spacer, the text field,
 * an optional clear icon and an optional trailing icon. The caller owns value and must write
 * changes back through onValueChange; the default clearIcon clears the field by calling
 * onValueChange(""). Passing a shared focusState lets the caller read focus and also request blur
 * by setting it to false.
 */
@Composable
fun EditBox(
    modifier: Modifier = Modifier,
    value: String, onValueChange: (String) -> Unit,
    onDone: (String)->Unit = {},
    borderWidth: Dp = 3.dp,
    focusState: MutableState<Boolean> = remember { mutableStateOf(false) },
    trailingIcon: @Composable (() -> Unit)? = null,
    noBorder: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    keyboardActions: KeyboardActions? = null,
    placeholder: @Composable (RowScope.() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = { DefaultSearchIcon() },
    clearIcon: @Composable (() -> Unit)? = { EditBoxClearIcon { onValueChange("") } },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        autoCorrectEnabled = false,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Search
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    iconSpacing: Dp = 5.dp,
    contentPadding: PaddingValues = PaddingValues(start = 10.dp,
        top = 5.dp, end = 5.dp, bottom = 5.dp
    ),
    borderColor: Color = Color.LightGray,
    retainFocus: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // Shadow elevation for the focused look. It is 0.dp while unfocused and borderWidth while
    // focused, so a value above zero also means this field currently has focus.
    val focusedBorder = remember { mutableStateOf(0.dp) }
    val focusManager = LocalFocusManager.current

    // With the default borderWidth, a focused field gets Modifier.shadow(3.dp); at 0.dp no shadow
    // modifier is added at all.
    val focusModifier = if (focusedBorder.value > 0.dp) Modifier.shadow(focusedBorder.value, boxShapeState) else Modifier

    // Drop focus when focusState turns false while this field still holds focus, unless the caller asks to keep it
    LaunchedEffect(focusState.value, retainFocus) {
        // Testing focusedBorder keeps this from clearing focus held by some other field when this
        // one was never focused.
        if (!retainFocus && !focusState.value && focusedBorder.value > 0.dp) focusManager.clearFocus(force = true)
    }

    // With noBorder the caller's modifier is used unchanged, so contentPadding, the surface
    // background and the 1.dp border are all left off.
    val borderModifier = if (noBorder) modifier
        else modifier
        .background(MaterialTheme.colorScheme.surface, boxShapeState)
        .border(1.dp, borderColor, boxShapeState)
        .padding(contentPadding)

    // The shadow is chained before the caller's modifier, so it wraps the outer bounds, including
    // any padding the caller passes.
    Row(
        modifier = focusModifier.then(borderModifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = verticalAlignment
    ) {
        if (leadingIcon != null) leadingIcon()

        // Added even when leadingIcon is null, so the text always starts iconSpacing in from the
        // padding.
        Spacer(Modifier.width(iconSpacing))

        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxHeight()
                .onFocusChanged(
                    remember(borderWidth, focusState) {
                        { state: FocusState ->
                            focusState.value = state.isFocused
                            // Both flags are written from this single callback, which keeps the
                            // caller's focusState and the shadow in step. The lambda is remembered
                            // on borderWidth and focusState, so a new borderWidth takes effect
                            // from the next focus change.
                            focusedBorder.value = if (state.isFocused) borderWidth else 0.dp
                        }
                    }
                )
                .weight(1f),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions ?: KeyboardActions(
                onSearch = {
                    onDone(value)
                    focusManager.clearFocus()
                }
            ),
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(LocalContentColor.current),
            decorationBox = { innerTextField ->
                Row(verticalAlignment = verticalAlignment) {
                    // The placeholder sits beside the text, not under it, and is hidden while
                    // focused even when the field is empty.
                    if (placeholder != null && value.isEmpty() && !focusState.value) placeholder()
                    innerTextField()
                }
            }
        )

        // The clear button appears only while there is text and the field is focused.
        if (clearIcon != null && value.isNotEmpty() && focusState.value) clearIcon()

        if (trailingIcon != null) {
            Spacer(Modifier.width(5.dp))
            trailingIcon()
        }
    }
}

/**
 * Cancel icon that calls onClearContent when tapped. The full-height box centres it vertically
 * within the row that hosts it.
 */
@Composable
fun EditBoxClearIcon(
    size: Dp = ClearIconSize,
    onClearContent: ()->Unit
) {
    Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
        // The click lambda is remembered per onClearContent, so it stays the same object while the
        // callback is unchanged.
        Icon(
            Icons.Rounded.Cancel,
            contentDescription = null,
            modifier = Modifier.size(size).clickableSimple(remember(onClearContent) { { onClearContent() } }),
            tint = Color.LightGray
        )
    }
}

/**
 * Undecorated field whose placeholder is layered under the text inside a weighted Box. A clear
 * icon sits at the end and shows only while focused with non-empty text. Focus is tracked locally,
 * not shared with the caller.
 */
@Composable
fun PlainTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    clearIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = TextFieldDefaults.colors()
) {

    // The merged style takes its color from textStyle itself, so the text keeps the caller's
    // color.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textStyle.color))
    val focusState = remember { mutableStateOf(false) }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged(remember { { state: FocusState -> focusState.value = state.isFocused } }),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) {
                    // Unlike EditBox, the placeholder stays visible while focused as long as value
                    // is empty. It is drawn before innerTextField, so the text field sits on top
                    // of it.
                    if (placeholder != null && value.isEmpty()) placeholder()
                    innerTextField()
                }
                if (clearIcon != null && value.isNotEmpty() && focusState.value) clearIcon()
            }
        }
    )
}

/**
 * Field with a Material indicator line along its bottom edge, plus an optional trailing icon at
 * the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnderlineTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize),
    colors: TextFieldColors = TextFieldDefaults.colors()
) {
    val mergedTextStyle = textStyle.merge(TextStyle(color = textStyle.color))
    // indicatorLine reads focus from interactionSource, so the same source must also go to
    // BasicTextField below; otherwise the line would not react when the field gains focus. isError
    // and enabled change the line's color through the given colors.
    val mergedTextFieldModifier = with(TextFieldDefaults) {
        modifier.background(color = Color.Transparent, shape).indicatorLine(
            enabled,
            isError,
            interactionSource,
            colors
        )
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = mergedTextFieldModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) {
                    if (placeholder != null && value.isEmpty()) placeholder()
                    innerTextField()
                }
                if (trailingIcon != null) trailingIcon()
            }
        }
    )
}

/**
 * 20.dp search glyph with no content description, used as EditBox's default leading icon.
 */
@Composable
fun DefaultSearchIcon() {
    Icon(
        Icons.Rounded.Search,
        null,
        modifier = Modifier.size(20.dp))
}

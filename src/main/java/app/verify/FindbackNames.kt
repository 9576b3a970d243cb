package app.verify

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import app.verify.ui.VerifyEditBox

/** The reset screen's name for the edit box's clear icon (showClearIcon). */
@Composable
fun RowScope.VerifyEditBox(value: MutableState<String>, hint: String, fontSize: TextUnit, isVisual: Boolean, keyboardType: KeyboardType = KeyboardType.Number) =
    VerifyEditBox(value, hint, fontSize, showClearIcon = isVisual, keyboardType = keyboardType)

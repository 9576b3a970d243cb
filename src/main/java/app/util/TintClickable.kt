package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calligraphy.clickableWithColorState
import app.lanrotia.compose.TintColors

/** An icon's click that shows its pressed colour while held. */
@Composable
fun tintClickable(modifier: Modifier, defaultBackground: TintColors, onClickAction: () -> Unit) =
    modifier.clickableWithColorState(defaultBackground.normal, defaultBackground.pressed, defaultBackground.state, onClickAction)

/** The same for a click of the shared dispatcher (app.ui.compose.ClickActionLambda), whose result is dropped. */
@Composable
@JvmName("tintClickableAction")
fun tintClickable(modifier: Modifier, defaultBackground: TintColors, onClickAction: () -> Any?) =
    tintClickable(modifier, defaultBackground, onClickAction = { onClickAction(); Unit })

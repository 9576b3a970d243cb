package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** The screen width in dp, as a number. */
@Composable
fun screenWidthDp(): Float = LocalConfiguration.current.screenWidthDp.toFloat()

package app.calligraphy

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/** The screen's width in dp, as the login tabs size themselves by it. */
@Composable
fun screenWidthDp() = LocalConfiguration.current.screenWidthDp.dp

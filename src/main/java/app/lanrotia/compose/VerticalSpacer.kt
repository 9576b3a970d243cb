package app.lanrotia.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** verticalSpacer under the name the VIP card calls it by (beside HorizontalSpacer). */
@Composable
fun VerticalSpacer(height: Dp) = verticalSpacer(height)

package app.lanrotia.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun horizontalSpacer(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

@Composable
fun verticalSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

/** The same spacer, called on its height (45.dp.verticalSpacer()). */
@Composable
@JvmName("verticalSpacerOf")
fun Dp.verticalSpacer() = verticalSpacer(this)

/*
 * Draws a rounded back-arrow icon inside a row and tints it from a boolean state that the caller
 * shares. The state is read on each composition, so the icon changes color whenever the caller
 * flips that flag.
 */
package app.lanrotia.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.theme.secondBrand
import androidx.compose.ui.unit.dp

/**
 * selectedState belongs to the caller, and because it is a MutableState, any write to it
 * recomposes this icon.
 */
class BackButtonContent(private val selectedState: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
            contentDescription = null,
            modifier = Modifier
                .size(22.dp)
                .padding(1.dp),
            tint = if (selectedState.value) MaterialTheme.colorScheme.secondBrand else MaterialTheme.colorScheme.onTertiaryContainer
        )
    }
}

package app.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calligraphy.clickableSimple

/** A check box as a round icon: ticked in the primary colour, an empty ring otherwise; a tap flips it. */
@Composable
fun ToggleIcon(isSelected: Boolean, onToggle: (Boolean) -> Unit, modifier: Modifier = Modifier.size(24.dp)) {
    Icon(
        imageVector = if (isSelected) Icons.Filled.CheckCircle else Icons.Outlined.Circle,
        contentDescription = null,
        modifier = modifier.clickableSimple { onToggle(!isSelected) },
        tint = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

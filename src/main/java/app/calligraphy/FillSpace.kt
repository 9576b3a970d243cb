package app.calligraphy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Takes the room left in the row, so what follows is pushed to its end (or centred between two). */
@Composable
fun RowScope.fillSpace() = Spacer(Modifier.weight(1f))

/*
 * Draws the outlined content-copy material icon with no content description, so accessibility
 * services treat it as decoration, tinted to follow the theme.
 */
package app.garranex

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters

/** Copy icon tinted with the theme's onSurface color. */
internal object CopyIconComposable {
  @Composable
  operator fun invoke() {
    Image(
      Icons.Outlined.ContentCopy,
      contentDescription = null,
      colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.onSurface),
    )
  }
}

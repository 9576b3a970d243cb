package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

// Colours the work screens name under this package.

/** The colour of a tappable title. */
val ColorScheme.linkColor get() = primary

/** The tint of the icons of a title bar (as the back icon of NavigationRow). */
@Composable
fun iconTintColor() = MaterialTheme.colorScheme.tertiary

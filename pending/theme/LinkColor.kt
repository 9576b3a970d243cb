package theme

import androidx.compose.material3.ColorScheme

/** The colour of a tappable title. */
val ColorScheme.linkColor get() = primary

package app.theme

import androidx.compose.material3.ColorScheme

/** The tint of the user screen's row icons. */
val ColorScheme.schemeColor get() = onSurfaceVariant

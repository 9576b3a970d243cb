package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** 字的颜色 */
val ColorScheme.charColor: Color get() = onSurface

/** 边框线的颜色 */
val ColorScheme.lineColor: Color get() = outlineVariant

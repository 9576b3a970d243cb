package com.galterel.shufa.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The colour of an article link already opened (the unopened ones are linkColor). */
val ColorScheme.clicked: Color get() = Color(0xFF8E44AD)

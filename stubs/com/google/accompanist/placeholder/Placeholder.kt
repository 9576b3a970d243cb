/*
 * Stand-in for accompanist-placeholder (com.google.accompanist:accompanist-placeholder, not served
 * here): Modifier.placeholder covers the content with a plain shape of the colour while visible.
 */
package com.google.accompanist.placeholder

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline

fun Modifier.placeholder(visible: Boolean, color: Color, shape: Shape = RectangleShape): Modifier =
    drawWithContent {
        if (visible) drawOutline(shape.createOutline(size, layoutDirection, this), color) else drawContent()
    }

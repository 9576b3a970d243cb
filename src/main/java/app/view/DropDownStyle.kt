package app.view

import androidx.compose.ui.graphics.Color

/** 下拉按钮的颜色 */
class DropDownStyle(val colorToken: Color, val fontColor: Color)

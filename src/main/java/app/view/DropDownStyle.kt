package app.view

import androidx.compose.ui.graphics.Color

/** 下拉按钮的颜色 */
class DropDownStyle(val colorToken: Color, val fontColor: Color)

/** 下拉按钮的两种颜色：平时与按下（菜单打开）时 */
class MenuItemContent(val normalColor: Color, val dimmedColor: Color)

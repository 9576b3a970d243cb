package app.theme

import androidx.compose.ui.unit.dp

/** 尺寸 */
object AppDimens {
    // 下拉菜单的宽度
    val menuWidth = 160.dp
}

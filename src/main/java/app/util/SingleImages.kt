package app.util

import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork

/** 单字在结果格子里显示的图：缩略图 */
fun LanrotiaSingle.imageModel() = thumbnailUrl(this)

/** VIP 作品的文字用印章红（ThemeColors 的第 0 种强调色）；其余无 */
val LanrotiaWork.sealRedTintTokenIndex: Int? get() = if (vip) 0 else null

object LazyFactory {
    /** 有印章色时用它，否则用给定的颜色 */
    fun tintColor(seal: Int?, default: Color): Color = if (seal == null) default else ThemeColors.getColorToken14At(seal)
}

object Util {
    /** 单字原图 */
    fun imageUrl(single: LanrotiaSingle) = app.util.imageUrl(single)
}

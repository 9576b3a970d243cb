package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.calligraphy.clickableSimple
import app.garranex.ColorMode
import app.garranex.PuzzleActionLambda
import app.garranex.PuzzlePageContent
import app.garranex.ThemeMode
import app.helpers.LocaleText
import com.galterel.shufa.ui.tool.PuzzleViewModel
import java.io.File

/**
 * The puzzle bar's menu: the modern layout (VIP only), the background colour and the settings.
 * Each item closes the menu.
 */
@Suppress("UNUSED_PARAMETER")
fun DrawerContentLambda(
    selectedFile: MutableState<File?>,
    moreOptionsExpanded: MutableState<Boolean>,
    selectionExpanded: MutableState<Boolean>,
    activity: PuzzleViewModel,
    context: Context,
    selectedMenuItem: Int,
): @Composable ColumnScope.() -> Unit = {
    PuzzlePageContent.menuItem(moreOptionsExpanded, 0, LocaleText.select("现代排版", "現代排版"), true) {
        ClickActionLambda(activity, ThemeMode.states[ThemeMode.JinMode], context, 13)()
    }
    PuzzlePageContent.menuItem(moreOptionsExpanded, 1, LocaleText.select("背景颜色", "背景顏色")) {
        ThemeMode.put(ThemeMode.BgColor, if (ThemeMode.BgColor.value == ColorMode.White) ColorMode.Black else ColorMode.White)
    }
    PuzzlePageContent.menuItem(moreOptionsExpanded, 2, LocaleText.select("拼字设置", "拼字設置"), false, PuzzleActionLambda(1, activity))
}

/** The bar's download button runs kind 14 of [ClickActionLambda]. */
fun Modifier.clickableSimple(action: ClickActionLambda) = clickableSimple { action() }

/*
 * Shows one icon picked by an integer type. Type 1 draws a thumbnail-bar toggle whose icon and
 * label follow the Boolean held in state. Every other type draws an EditBoxClearIcon whose click
 * handler is built once from state by MenuActions.
 */
package app.lanrotia.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import actions.MenuActions
import com.wangxz.shufa.R
import components.EditBoxClearIcon
import app.helpers.LocaleText
import theme.getColorTokenAt
import widget.drawablePainter

/**
 * When type is 1, state must hold a Boolean, because the casts throw otherwise. For other types,
 * state only goes to MenuActions.
 */
@Composable
fun IconContent(
    type: Int,
    state: MutableState<*>,
) {
    when (type) {
        // Each when branch keeps its own remember slot, so switching type builds a new handler,
        // while recomposing with the same type reuses the first one.
        0 -> EditBoxClearIcon(20.dp, remember { MenuActions.create(20, state) })
        // Toggles the thumbnail bar; texts are simplified and traditional Chinese
        1 -> DropdownMenuIconTextItem(
            painter = drawablePainter(if (state.value as Boolean) R.drawable.hide_thumb_bar else R.drawable.show_thumb_bar),
            text = if (state.value as Boolean) LocaleText.pick("隐藏缩略图", "隱藏縮略圖") else LocaleText.pick("显示缩略图", "顯示縮略圖"),
            getColorTokenAt(3),
        )

        // Type 2 is the only 24.dp icon. Any type outside 0 to 4 falls to the else branch.
        2 -> EditBoxClearIcon(24.dp, remember { MenuActions.createExtra(3, state) })
        3 -> EditBoxClearIcon(20.dp, remember { MenuActions.createExtra(4, state) })
        4 -> EditBoxClearIcon(20.dp, remember { MenuActions.createExtra(15, state) })
        else -> EditBoxClearIcon(20.dp, remember { MenuActions.createExtra(24, state) })
    }
}

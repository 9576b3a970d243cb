package app.menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.helpers.LocaleText
import app.ui.ActionLambda

/**
 * The entries of an overflow menu whose open flag is [expanded]. Kind 5, the one the per-work
 * settings' menu (LanrotiaSettingsOverflowLambda) asks for: select all, ActionLambda kind 8 on
 * [target], that screen.
 */
fun MenuContentLambda(kind: Int, target: Any?, expanded: MutableState<Boolean>): @Composable ColumnScope.() -> Unit = {
    if (kind == 5) {
        DropdownMenuItem(text = { Text(LocaleText.localize("全选", "全選")) }, onClick = remember { { ActionLambda(8, target, expanded)() } })
    }
}

package app.menu

import androidx.compose.runtime.MutableState

object MenuActions {
    enum class MenuAction { SHOW_MORE_OPTIONS, DISMISS_MORE_OPTIONS }

    /** The click that opens or closes the menu whose state comes with the action. */
    fun createMenuAction(action: Pair<MenuAction, MutableState<Boolean>>): () -> Unit = {
        action.second.value = action.first == MenuAction.SHOW_MORE_OPTIONS
    }

    /** The same click by kind: 0 opens the menu (its icon), 1 closes it (its dismiss). */
    fun forState(kind: Int, state: MutableState<Boolean>) =
        createMenuAction((if (kind == 0) MenuAction.SHOW_MORE_OPTIONS else MenuAction.DISMISS_MORE_OPTIONS) to state)
}

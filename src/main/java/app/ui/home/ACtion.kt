package app.ui.home

/** 抽屉与筛选的操作（HomeViewModel.act） */
sealed class ACtion {
    class SetDrawerState(val open: Boolean) : ACtion()
    object ToggleDrawer : ACtion()
    object CharTablesReset : ACtion()
}

/*
 * Deletes one history entry after asking first. It shows a snackbar with localized texts. Only
 * onConfirm dismisses it, takes the log out of its page's state list and deletes the row through
 * the DAO.
 */
package app.garranex

import app.calligraphy.UiHelper
import app.account.HistoryLogStore
import com.galterel.shufa.data.HistoryLogDatabase
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.ui.tool.JiziPageViewModel

class DeleteHistoryAction(private val model: JiziPageViewModel, private val log: HistoryLog) {
    operator fun invoke() {
        model.snackbarState.show(
            UiHelper.toLocalVariant("if_delete_history"),
            UiHelper.toLocalVariant("info"),
            UiHelper.toLocalVariant("cancel"),
            onConfirm = {
                it.dismiss()
                HistoryLogStore.pageLogsState(log.page).value -= log
                (HistoryLogStore.database as HistoryLogDatabase).historyLogDao.delete(log)
            }
        )
    }
}

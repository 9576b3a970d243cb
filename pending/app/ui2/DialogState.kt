package app.ui2

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import app.calligraphy.isHtml
import app.calligraphy.localVariant
import app.common.chineseVariant
import app.navigation.NavActions
import com.galterel.shufa.data.LanrotiaWork

/**
 * Setters are private, so only show and hide change what the dialog displays.
 */
class DialogState {
    val visible = mutableStateOf(false)
    var title = ""
        private set
    var message: String? = null
        private set
    @Suppress("PropertyName")
    var OK = ""
        private set
    var CANCEL: String? = null
        private set
    var onDismiss: (() -> Unit)? = null
        private set

    @Suppress("PropertyName")
    var _okClick: (DialogState) -> Unit = NavActions.DRAWER_EVENT_D
        private set

    @Suppress("PropertyName")
    var _cancelClick: (DialogState) -> Unit = NavActions.DRAWER_EVENT_C
        private set

    var cancelable = false
        private set
    var messageAlignment = Alignment.CenterHorizontally
        private set

    /**
     * Uses action kind 0, so OK opens the VIP page and hides the dialog.
     */
    fun showVipMessage(context: Context, msg: String) {
        show(
            message = msg,
            title = "VIP功能",
            CANCEL = localVariant("cancel"),
            okTitle = localVariant("buy_vip"),
            ok = DialogAction(context, 0),
        )
    }

    fun showVipWorkDialog(context: Context, work: LanrotiaWork) {
        val title = "VIP碑帖"
        val message = "【${work.chineseFolder()}】".plus(
            chineseVariant("为VIP碑帖，是否开通VIP继续？", "為VIP碑帖，是否開通VIP繼續？")
        )
        show(
            message = message,
            title = title,
            CANCEL = localVariant("cancel"),
            okTitle = localVariant("buy_vip"),
            ok = DialogAction(context, 1),
        )
    }

    /**
     * Every field is overwritten on each call, so handlers and texts from an earlier dialog never
     * carry over.
     */
    fun show(
        message: String? = null,
        title: String = localVariant("info"),
        CANCEL: String? = null,
        okTitle: String = localVariant("ok"),
        msgAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
        onDismiss: (() -> Unit)? = null,
        cancelable: Boolean = false,
        cancel: (DialogState) -> Unit = DismissAction,
        ok: (DialogState) -> Unit = DismissOkAction,
    ) {
        this.title = title
        this.message = message
        this.OK = okTitle
        this.CANCEL = CANCEL
        this._okClick = ok
        this.onDismiss = onDismiss
        this._cancelClick = cancel
        // With a non-null message, cancelable follows isHtml(message) and the argument is ignored;
        // the argument only counts when message is null.
        this.cancelable = if (message != null) isHtml(message) else cancelable
        this.messageAlignment = msgAlignment
        // Visibility is set last so observers see a fully populated dialog.
        visible.value = true
    }

    /**
     * Only visibility changes; the last texts and handlers stay until the next show.
     */
    fun hide() {
        visible.value = false
    }
}

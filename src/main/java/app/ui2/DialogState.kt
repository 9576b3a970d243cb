/*
 * Holds what one Compose dialog shows: a state-backed visible flag, plus plain fields for texts,
 * alignment and click handlers. Every show overwrites all of these fields, then raises visible.
 * hide only lowers the flag and leaves the rest for the next show to replace. Button handlers
 * receive the state so they can hide it themselves.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import app.calligraphy.isHtml
import app.calligraphy.localVariant
import app.helpers.LocaleText.select as chineseVariant
import com.galterel.shufa.data.LanrotiaWork

class DialogState {
    /**
     * Only this field is snapshot state; changing the other fields alone does not trigger
     * recomposition.
     */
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
    var _okClick: (DialogState) -> Unit = DismissOkAction
        private set

    @Suppress("PropertyName")
    var _cancelClick: (DialogState) -> Unit = DismissAction
        private set

    var cancelable = false
        private set
    var messageAlignment = Alignment.CenterHorizontally
        private set

    /**
     * Kind 0 makes the confirm button open the VIP page and then hide the dialog.
     */
    fun showVipMessage(context: Context, msg: String) {
        show(
            message = msg,
            title = "VIP功能",
            cancelText = localVariant("cancel"),
            confirmText = localVariant("buy_vip"),
            onConfirm = DialogAction(context, 0),
        )
    }

    fun showVipWorkDialog(context: Context, work: LanrotiaWork) {
        val title = "VIP碑帖"
        // The work's folder name in brackets, followed by one of the two given spellings of the
        // question.
        val message = "【${work.chineseFolder()}】".plus(
            chineseVariant("为VIP碑帖，是否开通VIP继续？", "為VIP碑帖，是否開通VIP繼續？")
        )
        show(
            message = message,
            title = title,
            cancelText = localVariant("cancel"),
            confirmText = localVariant("buy_vip"),
            onConfirm = DialogAction(context, 1),
        )
    }

    fun show(
        message: String? = null,
        title: String = localVariant("info"),
        cancelText: String? = null,
        confirmText: String = localVariant("ok"),
        msgAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
        onDismiss: (() -> Unit)? = null,
        cancelable: Boolean = false,
        onCancel: (DialogState) -> Unit = DismissAction,
        onConfirm: (DialogState) -> Unit = DismissOkAction,
    ) {
        this.title = title
        this.message = message
        this.OK = confirmText
        this.CANCEL = cancelText
        this._okClick = onConfirm
        this.onDismiss = onDismiss
        this._cancelClick = onCancel
        // With a message present, the flag comes from isHtml(message) and the cancelable argument
        // is ignored; only a null message keeps the argument. The annotated getter exposes this
        // same value.
        this.cancelable = if (message != null) isHtml(message) else cancelable
        this.messageAlignment = msgAlignment
        // Set last, so once the flag changes, every field assigned above already holds the new
        // dialog's values.
        visible.value = true
    }

    fun hide() {
        visible.value = false
    }

    // The names the dialog's content reads these fields by.
    val rightButtonText get() = OK
    val leftButtonText get() = CANCEL
    val annotated get() = cancelable
    val messageAlign get() = messageAlignment

    /** Dismissing is hiding: the texts and handlers stay until the next show. */
    fun dismiss() = hide()

    /** Asks [text] with a cancel button; yes hides the dialog, then runs [onConfirm]. */
    fun confirm(text: String, negativeText: String, onConfirm: (DialogState) -> Unit) =
        show(text, cancelText = negativeText, onConfirm = { hide(); onConfirm(it) })

    /**
     * A static entry for callers that pass every parameter explicitly. The mask is never read, and
     * cancelable and onDismiss pass through unchanged.
     */
    companion object {
        /**
         * The decompiled callers pass every argument plus the mask of the ones left at their
         * default; those come as null (or false), which already stands for the default here.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun show(
            state: DialogState,
            message: String? = null,
            title: String? = null,
            cancelText: String? = null,
            confirmText: String? = null,
            msgAlignment: Alignment.Horizontal? = null,
            onDismiss: (() -> Unit)? = null,
            cancelable: Boolean = false,
            onCancel: ((DialogState) -> Unit)? = null,
            onConfirm: ((DialogState) -> Unit)? = null,
            mask: Int = 0,
        ) = state.show(
            message,
            title ?: localVariant("info"),
            cancelText,
            confirmText ?: localVariant("ok"),
            msgAlignment ?: Alignment.CenterHorizontally,
            onDismiss,
            cancelable,
            onCancel ?: DismissAction,
            onConfirm ?: DismissOkAction,
        )
    }
}

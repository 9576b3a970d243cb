/*
 * Builds a click handler that copies the view model's inputText to the clipboard as plain text and
 * then shows a localized notice through the view model's snackbar state.
 */
package app.garranex

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.ui2.DialogState
import app.helpers.LocaleText
import com.galterel.shufa.ui.tool.JfConvertViewModel

fun CopyResultAction(
    context: Context,
    viewModel: JfConvertViewModel
): () -> Unit {
    return {
        // The text is read when the handler runs, not when it is built, so the latest value is
        // copied.
        val text = viewModel.inputText.value
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("converted", text))
        DialogState.show(
            viewModel.snackbarState,
            LocaleText.select("转换结果已经拷贝到剪贴板", "轉換結果已經拷貝到剪貼板")
        )
    }
}

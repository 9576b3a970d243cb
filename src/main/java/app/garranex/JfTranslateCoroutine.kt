/*
 * Asks the user API to convert the text in the given mode, reads the response body as a string,
 * then passes the result, or a failure signal, to the view model on the main dispatcher.
 */
package app.garranex

import app.calligraphy.ApiProvider
import com.galterel.shufa.ui.tool.JfConvertViewModel
import com.galterel.shufa.util.TranslateMode
import kotlinx.coroutines.withContext

internal suspend fun JfTranslateCoroutine(text: String, mode: TranslateMode, viewModel: JfConvertViewModel) {
    try {
        val response = ApiProvider.getUserApi().convertText(text, mode, "", "")
        val translated = response.string()
        withContext(kotlinx.coroutines.Dispatchers.Main) { viewModel.applyTranslation(translated) }
    } catch (e: Exception) {
        // Any exception from the request or from reading the body lands here, so the view model is
        // always told either the result or the failure.
        withContext(kotlinx.coroutines.Dispatchers.Main) { viewModel.onTranslateFailed() }
    }
}

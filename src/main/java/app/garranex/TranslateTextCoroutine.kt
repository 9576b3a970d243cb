/*
 * Sends sourceText with the mode to the user API and reads the response body as a string. It then
 * runs ConvertedToastCoroutine with that text, the context and state on the main thread. Any
 * exception from the call or the read runs ShowRetryToastCoroutine on the main thread instead.
 */
package app.garranex

import android.content.Context
import androidx.compose.runtime.MutableState
import app.calligraphy.ApiProvider
import com.galterel.shufa.util.TranslateMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun translateTextCoroutine(
    sourceText: String,
    mode: TranslateMode,
    context: Context,
    state: MutableState<String>
) {
    try {
        val response = ApiProvider.getUserApi().convertText(sourceText, mode, "", "")
        val text = response.string()

        withContext(Dispatchers.Main, ConvertedToastCoroutine(text, context, state, null) as suspend CoroutineScope.() -> Unit)
    } catch (e: Exception) {
        withContext(Dispatchers.Main, ShowRetryToastCoroutine(context, null) as suspend CoroutineScope.() -> Unit)
    }
}

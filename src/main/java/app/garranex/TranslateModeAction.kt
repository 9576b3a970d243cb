/*
 * Builds a handler that calls convert with HantToHans when translateMode is 0 and with HansToHant
 * for any other value.
 */
package app.garranex

import com.galterel.shufa.ui.tool.JfConvertViewModel
import com.galterel.shufa.util.TranslateMode

fun TranslateModeAction(
    convertViewModel: JfConvertViewModel,
    translateMode: Int
): () -> Unit {
    return {
        when (translateMode) {
            0 -> convertViewModel.convert(TranslateMode.HantToHans)
            else -> convertViewModel.convert(TranslateMode.HansToHant)
        }
    }
}

/*
 * Click handler that calls translateCurrentText on the text state, with the direction chosen by
 * mode, and then clears loadingState.
 */
package app.garranex

import android.content.Context
import androidx.compose.runtime.MutableState
import com.galterel.shufa.util.TranslateMode
import kotlinx.coroutines.CoroutineScope

/**
 * 繁简转换模式的 lambda 表达式
 * 用于处理繁简转换按钮的点击事件，转换后将 loadingState 置为 false
 */
class TranslateModeLambda(
    private val scope: CoroutineScope,
    private val textState: MutableState<String>,
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val mode: Int  // 0: 繁转简, 其他: 简转繁
) : () -> Unit {
    override fun invoke() {
        // Mode 0 converts traditional to simplified. Every other value, negatives included,
        // converts simplified to traditional.
        when (mode) {
            0 -> {
                // 繁转简模式: HantToHans
                translateCurrentText(scope, textState, context, TranslateMode.HantToHans)
                // loadingState turns false as soon as translateCurrentText returns.
                loadingState.value = false
            }
            else -> {
                // 简转繁模式: HansToHant
                translateCurrentText(scope, textState, context, TranslateMode.HansToHant)
                loadingState.value = false
            }
        }
    }
}

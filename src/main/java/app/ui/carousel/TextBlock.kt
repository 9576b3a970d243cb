/*
 * Captures the arguments of one CommonUtils.a call and makes that call when invoked. It matches
 * kind 0 of DeferredComposable, except that the third argument here is an Any? where that one
 * passes an Int.
 */
package app.ui.carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.galterel.shufa.util.CommonUtils

class TextBlock(
    private val modifier: Modifier,
    private val textProvider: (Any?) -> String,
    private val value: Any?,
    private val formatter: (Any?) -> String,
    private val color: Long,
    private val options: List<Any?>,
    private val textStyle: TextStyle,

) {
    @Composable
    operator fun invoke() {
        // color holds packed Color bits, which are rebuilt into a Color with toULong.
        CommonUtils.a(
            modifier,
            textProvider,
            value,
            { formatter(it) },
            Color(color.toULong()),
            options,
            textStyle
        )
    }
}

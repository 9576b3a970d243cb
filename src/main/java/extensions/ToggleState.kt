package extensions

import androidx.compose.runtime.MutableState

/** 开关取反 */
fun MutableState<Boolean>.toggleState() {
    value = !value
}

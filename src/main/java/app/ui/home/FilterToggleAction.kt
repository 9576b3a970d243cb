/*
 * Callable action whose integer kind decides how it rewrites a shared state. Kind 0 flips a
 * DictType between Char and Component, kind 2 stores true, and kind 1 or any other kind stores
 * false. Every branch also sets allowFilterFlag to false.
 */
package app.ui.home

import androidx.compose.runtime.MutableState
import app.ui2.DictType

internal class FilterToggleAction(
    private val valueState: MutableState<Any?>,
    private val allowFilterFlag: MutableState<Boolean>,
    private val kind: Int,
) {
    operator fun invoke() {
        when (kind) {
            // For this kind, valueState must hold a DictType, because a null or any other value
            // makes the cast throw.
            0 -> {
                // Switch between character and component lookup
                valueState.value = when (valueState.value as DictType) {
                    DictType.Component -> DictType.Char
                    DictType.Char -> DictType.Component
                }
                allowFilterFlag.value = false
            }
            1 -> {
                valueState.value = false
                allowFilterFlag.value = false
            }
            2 -> {
                valueState.value = true
                allowFilterFlag.value = false
            }
            else -> {
                valueState.value = false
                allowFilterFlag.value = false
            }
        }
    }
}

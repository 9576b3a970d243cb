@file:JvmName("SearchResultView")
@file:JvmMultifileClass

package app.ui.home

import androidx.compose.runtime.MutableState

/**
 * These helpers only read the state's value; reading it inside a composable still subscribes that
 * composable to changes.
 */
fun isPreviewVisible(state: MutableState<Boolean>): Boolean = state.value
fun isPreviewLoading(state: MutableState<Boolean>): Boolean = state.value
fun readFlag(state: MutableState<Boolean>): Boolean = state.value

/*
 * Suspends on SheetState.hide, so it must be called from a coroutine and returns only after the
 * sheet is hidden.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.garranex

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * 隐藏底部弹出面板
 */
internal class SheetHideCoroutine(
    private val sheetState: SheetState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}

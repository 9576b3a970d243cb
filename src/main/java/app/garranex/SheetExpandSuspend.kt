/*
 * Waits 100 ms inside the calling coroutine and then expands the sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.garranex

import androidx.compose.material3.SheetState

suspend fun SheetExpandSuspend(sheetState: SheetState) {
    kotlinx.coroutines.delay(100)
    sheetState.expand()
}

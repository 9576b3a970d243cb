/*
 * Suspends until the given sheet state finishes hiding the bottom sheet.
 */
package app.lanrotia.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun hideSheet(sheetState: SheetState) { sheetState.hide() }

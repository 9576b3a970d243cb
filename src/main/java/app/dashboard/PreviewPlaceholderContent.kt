/*
 * Fills the available space and places one SwitchWithLabel at the top start, passing 0, true, the
 * no-op rotate action and the label "Test".
 */
package app.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation.NavActions

@Composable
fun PreviewPlaceholderContent() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        SwitchWithLabel(0, true, NavActions.ROTATE_NOOP, "Test")
    }
}

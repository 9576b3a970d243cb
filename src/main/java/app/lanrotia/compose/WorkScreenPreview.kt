/*
 * Shows OverflowMenu in a box that fills the screen and aligns to the top start. A new
 * WorkViewModel is constructed each time the box content composes.
 */
package app.lanrotia.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel

internal object WorkScreenPreview {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) { OverflowMenu(WorkViewModel()) }
    }
}

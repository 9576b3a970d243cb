/*
 * Wraps dialog content in a box that marks itself as an accessibility pane titled with a fixed
 * string.
 */
package app.view

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics

@Composable
fun CustomBasicAlertDialogContent(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val paneDescription = "CustomBasicAlertDialog"

    // propagateMinConstraints makes the content at least as large as the box's own minimum size.
    Box(modifier = modifier.then(
        Modifier.semantics(mergeDescendants = false) { paneTitle = paneDescription }
    ),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        content()
    }
}

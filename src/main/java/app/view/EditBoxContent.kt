/*
 * Shows the edit box's clear icon with a click handler built from the content callback.
 */
package app.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.drawable2.ActivityClickHandler

internal class EditBoxContent(private val content: (String) -> Unit) : @Composable ()->Unit{
    @Composable
    override fun invoke() {
        // The handler is remembered while the same callback instance is passed.
        EditBoxClearIcon(onClearContent = remember(content) { ActivityClickHandler(content, 12) })
    }
}

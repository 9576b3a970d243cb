package app.menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.compose.ComposeLambda

/** A menu's entries by kind: ComposeLambda's dropdown contents (kind 5, the per-work settings' menu). */
fun MenuContentLambda(kind: Int, first: Any?, second: Any?): @Composable ColumnScope.() -> Unit =
    { ComposeLambda(kind, first, second).invoke(this) }

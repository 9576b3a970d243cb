@file:JvmName("ScaffoldKt")

package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Material3's Scaffold under the name the Java page (ArticlePageKt) calls it by: the library's own
 * JVM name, Scaffold-TvnljyQ, is not a Java identifier. The slots come as the composable lambdas
 * Java builds (rememberComposableLambda), which Java's generics can't pass as the library's types;
 * the body is called as the three-argument lambda it is (a cast would take it for a two-argument one).
 */
@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("Scaffold_TvnljyQ")
fun scaffold(
    modifier: Modifier = Modifier,
    topBar: Any? = null,
    bottomBar: Any? = null,
    snackbarHost: Any? = null,
    floatingActionButton: Any? = null,
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: Any,
) = Scaffold(modifier, slot(topBar), slot(bottomBar), slot(snackbarHost), slot(floatingActionButton),
    floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets,
) { padding: PaddingValues -> (content as ComposableLambda).invoke(padding, currentComposer, 0) }

@Suppress("UNCHECKED_CAST")
private fun slot(lambda: Any?) = (lambda ?: emptySlot) as @Composable () -> Unit

private val emptySlot: @Composable () -> Unit = {}

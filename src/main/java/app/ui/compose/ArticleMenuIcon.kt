/*
 * Draws a 21dp rounded menu icon tinted with the theme's onSurface color; a click goes to
 * ActionLambda with the kind 1, the caller's coroutine scope and the drawer state.
 */
package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calligraphy.clickableSimple
import kotlinx.coroutines.CoroutineScope

@Composable
fun ArticleMenuIcon(drawerState: DrawerState, scope: CoroutineScope) {
  val contentColor = MaterialTheme.colorScheme.onSurface
  // Padding precedes size and clickable, so the 5dp end gap lies outside the 21dp tap area.
  Icon(
    Icons.Rounded.Menu,
    null,
      modifier = Modifier.
          padding(end = 5.dp).
          size(21.dp).
          clickableSimple(ActionLambda(
          1,
          scope,
          drawerState,
          ),),
          tint = contentColor,
          )
}

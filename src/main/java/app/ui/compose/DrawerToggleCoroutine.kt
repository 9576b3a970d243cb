package app.ui.compose

import androidx.compose.material3.DrawerState

/**
 * Toggles the drawer: an open drawer is closed, any other state opens it. Suspends until the
 * animation finishes.
 */
suspend fun DrawerState.save() {
  if (this.isOpen) this.close() else this.open()
}

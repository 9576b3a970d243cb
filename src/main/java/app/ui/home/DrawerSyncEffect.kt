/*
 * Keeps a Compose DrawerState in step with the view model's open flag, opening or closing the
 * drawer whenever that flag changes.
 */
package app.ui.home

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.galterel.shufa.ui.home.HomeViewModel

@Composable
fun DrawerSyncEffect(
    viewModel: HomeViewModel,
    drawerState: DrawerState
) {
    // The flag is the effect key, so each flip cancels any running open or close and starts the
    // opposite one.
    LaunchedEffect(viewModel.isDrawerOpen.value) {
        if (viewModel.isDrawerOpen.value) {
            drawerState.open()
        } else {
            drawerState.close()
        }
    }
}

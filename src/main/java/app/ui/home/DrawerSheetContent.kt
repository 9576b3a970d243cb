/*
 * Wraps the home drawer content in a Material 3 modal drawer sheet with square corners, passing
 * the home view model straight through so the content reads and updates its state.
 */
package app.ui.home

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galterel.shufa.ui.home.HomeViewModel

import components.HomeDrawerContent

@Composable
fun DrawerSheetContent(viewModel: HomeViewModel) {
    ModalDrawerSheet(
        modifier = Modifier,
        drawerShape = RoundedCornerShape(0.dp)
    ) {
        HomeDrawerContent(viewModel)
    }
}

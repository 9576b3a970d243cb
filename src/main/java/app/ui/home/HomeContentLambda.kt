/*
 * Kinds 0, 1 and 2 each render their own builder for the model; every other kind renders the home
 * page.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.home.HomeViewModel

@Composable
fun HomeContentLambda(kind: Int, model: HomeViewModel) {
    when (kind) {
        0 -> dictDrawer(model)
        1 -> dictNavigationBar(model)
        2 -> dictSearchBox(model)
        else -> {
            homePage(model)
        }
    }
}

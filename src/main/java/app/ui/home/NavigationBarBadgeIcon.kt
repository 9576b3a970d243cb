/*
 * Draws a theme-tinted menu icon inside a Box and sends taps to a HomeViewModelAction built with
 * code 2. dictNavBadgeContent wraps the view model in a NavigationBarBadgeIcon and runs its
 * Content in the caller's BoxScope. The Modifier overload at the end adapts the action object to
 * the lambda form of clickableSimple.
 */
package app.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import app.calligraphy.clickableSimple
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import com.galterel.shufa.ui.home.HomeViewModel

private class NavigationBarBadgeIcon(val viewModel: HomeViewModel) {
    @Composable
    fun BoxScope.Content() {
        // The tertiary color is read during composition and applied below as a tint filter over
        // the vector.
        val brandColor = MaterialTheme.colorScheme.tertiary
        val menuIcon = Icons.Rounded.Menu
        // The width is fixed at 22.5 dp and the height wraps the content. clipToBounds keeps
        // drawing inside that box, and taps go through the HomeViewModelAction overload below.
        Image(
            imageVector = menuIcon,
            contentDescription = null,
            modifier = Modifier.wrapContentHeight()
                .width(22.5.dp)
                .clipToBounds()
                .clickableSimple(app.ui.home.HomeViewModelAction(viewModel, 2)),
            colorFilter = ColorFilters.tint(brandColor),
        )
    }
}

@Composable fun BoxScope.dictNavBadgeContent(model: HomeViewModel) = NavigationBarBadgeIcon(model).run { Content() }

// The menu icon's action returns nothing worth keeping.
fun Modifier.clickableSimple(action: HomeViewModelAction) = clickableSimple { action() }

/*
 * Draws an overflow icon with a dropdown menu for the user screen, both driven by one shared
 * expanded state. Clicking the icon runs MenuActions.create(5, expanded), and dismissing the menu
 * runs MenuActions.create(6, expanded). The menu items come from ComposeLambda kind 6, which gets
 * the activity and the same state. The menu is shown whenever expanded holds true.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calligraphy.clickableSimple
import app.calligraphy.painterResource
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.TextDefaults
import app.ui.compose.ComposeLambda
import app.lanrotia.compose.crop
import app.menu.MenuActions
import com.galterel.shufa.ui.dashboard.UserActivity
import com.wangxz.shufa.R

/**
 * The expanded state is owned by the caller. This class only reads it and passes it to the menu
 * actions that change it.
 */
class UserMenuLambda(private val expanded: androidx.compose.runtime.MutableState<Boolean>, private val activity: UserActivity) {
    @Composable
    operator fun invoke() {
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // overflow icon that opens the menu
                val painterResource = painterResource(R.drawable.overflow)
                // The icon is 28 dp wide, including its 7 dp start padding, and 38 dp tall. The
                // click handler is wrapped in remember, so recomposition keeps the instance
                // created on first composition.
                val modifier2 = Modifier
                    .width(28.dp)
                    .padding(start = 7.dp)
                    .height(38.dp)
                    .clickableSimple(remember { MenuActions.create(5, this@UserMenuLambda.expanded) })

                // The tertiary theme colour is applied to the painter as a tint colour filter.
                val tint = androidx.compose.material3.MaterialTheme.colorScheme.tertiary


                Image(
                    painter = painterResource,
                    contentDescription = null as String?,
                    modifier = modifier2,
                    colorFilter = ColorFilters.tint(tint)
                )


                // Reading expanded.value during composition subscribes this composable to the
                // state. Changing the state recomposes it, which opens or closes the menu.
                val currentExpanded = this@UserMenuLambda.expanded.value

                // Like the click handler, this is remembered once. It is passed as
                // onDismissRequest, so it runs when the user taps outside the menu or presses
                // back.
                val currentExpanded2 = remember { MenuActions.create(6, this@UserMenuLambda.expanded) }

                val modifier = Modifier.crop(TextDefaults.spacingSmall)
                // The content lambda receives the menu's ColumnScope and hands it to
                // ComposeLambda, which lays out the items inside the menu column.
                DropdownMenu(
                    expanded = currentExpanded,
                    onDismissRequest = currentExpanded2,
                    modifier = modifier
                        .background(androidx.compose.material3.MaterialTheme.colorScheme.surface),
                    content = { ComposeLambda(6, activity, expanded).invoke(this) }
                )
            }
        }
}

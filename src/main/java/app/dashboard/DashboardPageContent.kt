/*
 * Builds the scrollable dashboard screen from top to bottom: a title bar, a user row whose avatar
 * and text switch on the login state, a VIP row showing the account status text, then the
 * caller-supplied vipSection, items list and footerSection, separated by dividers and 15dp gaps.
 * The user row and the VIP row navigate through NavigationAction with ids 1 and 2, while every
 * caller-supplied entry is drawn by dashboardRowItem. Login state, user name and login source are
 * read from AccountState and UserSession during composition, not from the view model.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.AccountState
import app.account.UserSession
import app.lanrotia.compose.NavigationAction
import app.lanrotia.compose.verticalSpacer
import app.calligraphy.UiHelper
import app.calligraphy.painterResource as drawablePainter
import app.calligraphy.lightHorizontalDivider
import app.calligraphy.normalHorizontalDivider
import app.theme.LazyThemeValue
import app.theme.TextDefaults
import app.theme.ThemeColors
import app.view.AppDialog
import app.view.LoadingDialog
import app.view.NavigationRow
import com.galterel.shufa.ui.dashboard.DashboardViewModel
import com.wangxz.shufa.R

/**
 * 仪表盘页面内容：用户信息行、VIP 入口及功能列表，整体可垂直滚动。
 */
@Composable
fun DashboardPageContent(
    viewModel: DashboardViewModel,
    vipSection: DashboardItem,
    footerSection: DashboardItem,
    context: Context,
    items: ArrayList<DashboardItem>,
) {

    // These dialogs are siblings of the Column, so they are not part of the scrolling content;
    // they are driven by the view model's store and loading values.
    AppDialog(viewModel.store)
    LoadingDialog(viewModel.loading)

    // The Column paints colour token 07, while most rows paint the theme background, so the
    // unpainted 15dp spacers below show up as token-coloured bands between groups.
    Column(
        modifier = Modifier
            .background(ThemeColors.getColorToken07())
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        NavigationRow(
            title = UiHelper.toLocalVariant("user_center"),
            background = MaterialTheme.colorScheme.background,
            withBackButton = false,
            iconColor = LazyThemeValue.swatch27,
        )

        normalHorizontalDivider()

        // Because clickable comes before padding, the whole row, including its 10dp side and 14dp
        // vertical padding, responds to taps. This row navigates with the context parameter,
        // whereas the VIP row uses LocalContext.current.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.background)
                .clickable(onClick = NavigationAction(context, 1))
                .padding(horizontal = 10.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(10.dp))

            // The same isLoggedIn value picks both the avatar drawable here and the text branch
            // below, so the icon and the text always agree.
            val userIcon = drawablePainter(
                if (AccountState.isLoggedIn.value) R.drawable.login_user else R.drawable.default_user
            )
            Image(
                painter = userIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .border(0.5.dp, MaterialTheme.colorScheme.background, CircleShape)
                    .clip(CircleShape),
            )
            Spacer(Modifier.width(15.dp))

            if (AccountState.isLoggedIn.value) {

                Column(
                    modifier = Modifier
                        .weight(1F)
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {

                    // takeIf yields null for an empty userName, so the elvis operator shows the
                    // fallback label instead of a blank line.
                    Text(
                        text = UserSession.userName.takeIf { it.isNotEmpty() } ?: "未知",
                        fontSize = 17.sp,
                    )

                    // The login source text and the localized "account" suffix are joined with no
                    // separator between them.
                    Text(
                        text = UserSession.loadLoginSource().text() + UiHelper.toLocalVariant("account"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f),
                        fontSize = 13.sp,
                    )
                }
            } else {
                // weight(1F) lets this text, or the Column in the logged-in branch, take all the
                // remaining width, which pushes arrowIcon to the right edge.
                Text(
                    text = UiHelper.toLocalVariant("click_to_login"),
                    modifier = Modifier.weight(1F),
                    fontSize = 16.sp,
                )
            }

            arrowIcon()
        }

        // This row holds only a spacer and paints the theme background, so it gives a 15dp band
        // that is not token-coloured below the user row.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
        ) {
            verticalSpacer(15.dp)
        }

        // VIP 入口
        val parentContext = LocalContext.current
        // clickable is the first modifier, so the tap area covers the full width and the 16dp
        // vertical padding that follow it.
        Row(
            modifier = Modifier
                .clickable(onClick = NavigationAction(parentContext, 2))
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = 10.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(5.dp))

            Image(
                painter = painterResource(id = R.drawable.vip),
                contentDescription = null,
                modifier = Modifier
                    .size(21.dp)
                    .padding(0.8.dp),
            )

            Spacer(Modifier.width(12.dp))

            Text(
                text = UiHelper.toLocalVariant("vip_service"),
                modifier = Modifier.weight(1F),
                fontSize = TextDefaults.mediumTextSize,
            )

            // The status text is drawn at 30% of the current content colour, so it reads as
            // secondary to the label on its left.
            Text(
                text = AccountState.statusText.value,
                color = LocalContentColor.current.copy(alpha = 0.3F),
                fontSize = 15.sp,
            )

            Spacer(Modifier.width(5.dp))
            arrowIcon()
        }

        // Each divider, 15dp gap, divider group marks a section break, and the gap shows the
        // Column's token colour.
        lightHorizontalDivider()
        Spacer(modifier = Modifier.height(15.dp))
        lightHorizontalDivider()

        dashboardRowItem(item = vipSection)

        lightHorizontalDivider()
        Spacer(modifier = Modifier.height(15.dp))
        lightHorizontalDivider()

        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A divider goes only between entries. With three items, indices 0 and 1 get one and
            // index 2 (lastIndex) does not. An empty list draws nothing inside the background
            // Column.
            items.forEachIndexed { index, item ->
                dashboardRowItem(item = item)
                if (index != items.lastIndex) {
                    divider()
                }
            }
        }

        lightHorizontalDivider()
        Spacer(modifier = Modifier.height(15.dp))
        lightHorizontalDivider()

        dashboardRowItem(item = footerSection)

        lightHorizontalDivider()

        // The 50dp trailing space keeps the footer from sitting at the very bottom edge when the
        // screen is scrolled to the end.
        verticalSpacer(50.dp)
    }
}

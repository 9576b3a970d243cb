/*
 * Builds the dashboard page and its rows. DashboardPage assembles DashboardItem entries
 * (collection, a top list, settings), starts AnimatedPanel once, and passes everything to
 * DashboardPageContent inside a full-size Surface. DashboardRowItem renders one row and routes its
 * click by the runtime type of item.action. A String opens a URI, NavActions starts an activity, a
 * no-argument function runs directly, and a one-argument function goes through item.onClick with
 * the context. The rate and check-update entries show loading, wait, clear it, then run
 * DashboardContextLambda in mode 0 or 1.
 */
@file:JvmName("DashboardPageKt")

package app.dashboard

import android.content.Context
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForwardIos
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import app.calligraphy.UiHelper
import app.dialog.DialogClickAction
import app.navigation.NAV_ABOUT
import app.navigation.NAV_COLLECTION
import app.navigation.NAV_FEEDBACK
import app.navigation.NAV_RECOMMEND
import app.navigation.NAV_SETTINGS
import app.navigation.NavActions
import app.theme.AppTheme
import app.theme.mediumTextSize
import app.theme.thirdBackground
import app.theme.tintColorFilter
import com.galterel.shufa.ui.dashboard.DashboardViewModel
import com.wangxz.shufa.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Trailing arrow icon shown on dashboard rows. */
@Composable
fun ArrowIcon() {
    // Decorative, so there is no content description; the tint is the current content color at 30%
    // alpha.
    Icon(
        imageVector = Icons.Rounded.ArrowForwardIos,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = LocalContentColor.current.copy(0.3f),
    )
}

/** Main dashboard page. */
@Composable
fun DashboardPage(
    viewModel: DashboardViewModel,
) {
    val colorCollection =
        DashboardItem(UiHelper.toLocalVariant("collection"), R.drawable.collection, 1f, action = NAV_COLLECTION)

    // Insertion order is display order: about, rate, feedback, check update, then the optional
    // recommend entry.
    val listTop = ArrayList<DashboardItem>().apply {
        addAll(mutableListOf(
            DashboardItem(UiHelper.toLocalVariant("about_Mifu"), R.drawable.about, action = NAV_ABOUT),
            DashboardItem(UiHelper.toLocalVariant("rate_app"), R.drawable.rate, action = {
                viewModel.startLoading()
                val delayMs = if (isEinkScreen) 200L else 2000L
                coScope.launch {
                    delay(delayMs)
                    // Loading is cleared before the follow-up runs, so the next UI does not appear
                    // under the loading state.
                    viewModel.stopLoading()
                    DashboardContextLambda(viewModel, 0)(this@DashboardItem)
                }
            }),
            DashboardItem(UiHelper.toLocalVariant("feedback"), R.drawable.feedback, 1f, action = NAV_FEEDBACK),
            DashboardItem(UiHelper.toLocalVariant("check_update"), R.drawable.update, action = {
                viewModel.startLoading()
                val delayMs = if (isEinkScreen) 200L else 2000L
                coScope.launch {
                    delay(delayMs)
                    viewModel.stopLoading()
                    DashboardContextLambda(viewModel, 1)(this@DashboardItem)
                }
            }),
        ))

        // Compared case-insensitively, so "huawei" also matches; the list ends up with 4 entries
        // on those devices and 5 elsewhere.
        if (!Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)) {
            add(DashboardItem(UiHelper.toLocalVariant("app_recommend"), R.drawable.recommendation, 2f, action = NAV_RECOMMEND))
        }
    }

    val colorSetting = DashboardItem(UiHelper.toLocalVariant("general_settings"), R.drawable.settings, 1f, action = NAV_SETTINGS)

    val context = LocalContext.current
    // A constant key runs AnimatedPanel once when the page enters composition rather than on every
    // recomposition, and the effect is cancelled when the page leaves composition.
    LaunchedEffect(true) {
        AnimatedPanel(context, viewModel)
    }

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.thirdBackground),
    ) {
        DashboardPageContent(viewModel, colorCollection, colorSetting, context, listTop)

    }
}

/** Shows the dialog asking the user what they think of the app. */
fun showFeedbackDialog(viewModel: DashboardViewModel, mainActivity: Context,
                       recordsRateClick: Boolean) {
    // recordsRateClick is handed only to the content lambda; button clicks go to DialogClickAction
    // mode 3.
    viewModel.dialogController.showDialog(
        title = UiHelper.toLocalVariant("tell_us_what_you_think"),
        contentId = UiHelper.toLocalVariant("rate_app"),
        middleBtnText = UiHelper.toLocalVariant("i_think_good"),
        bottomBtnText = UiHelper.toLocalVariant("i_think_bad"),
        contentFunction = HomeLazyListLambda(0, recordsRateClick, mainActivity),
        onClick = DialogClickAction(mainActivity, 3),
    )
}

/** Single row inside a dashboard card section. */
@Composable
fun DashboardRowItem(item: DashboardItem, trailText: String? = null, imageFilterColor: Color? = null) {
    // Read during composition because LocalContext cannot be read inside the non-composable click
    // callback.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .clickable(onClick = {
                when (item.action) {
                    is String -> {
                        // The string is parsed with toUri and set as the data of the activity
                        // being started.
                        startActivity(context, {
                            data = item.action.toUri()
                        }, null)
                    }
                    is NavActions -> item.action.startActivity(context)
                    is Function0<*> -> item.action()
                    is Function1<*, *> -> item.onClick.invoke(context)
                }
            })
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 10.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val textColor = MaterialTheme.colorScheme.onSurface
        // When no tint is given, the icon takes the title's color.
        val color = imageFilterColor ?: textColor
        Spacer(Modifier.width(5.dp))
        // Resource icons are padded by item.extra dp, and vector icons by a fixed 1 dp; any other
        // icon type draws no image, but both spacers remain.
        when (item.icon) {
            is Int -> {
                Image(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier.size(21.dp).padding(item.extra.dp),
                    colorFilter = tintColorFilter(color),
                )
            }
            is ImageVector -> {
                Image(
                    imageVector = item.icon,
                    contentDescription = null,
                    modifier = Modifier.size(21.dp).padding(1.dp),
                    colorFilter = tintColorFilter(color),
                )
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1 lets the title take the leftover width, which pushes the trail text and arrow
        // to the end.
        Text(
            item.titleId,
            modifier = Modifier.weight(1f),
            color = textColor,
            fontSize = mediumTextSize,
        )
        trailText?.let {
            Text(
                it,
                modifier = Modifier.padding(end = 5.dp).wrapContentWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
            )
        }
        ArrowIcon()
    }
}

/**
 * The row's title starts at 10 + 5 + 21 + 12 = 48 dp, so the default 50 dp indent starts the line
 * just inside the title column; the line is 0.5 dp of border color at 70% alpha.
 */
@Composable
fun divider(startIndent: Dp = 50.dp) {
    HorizontalDivider(
        modifier = Modifier.padding(start = startIndent),
        thickness = 0.5.dp,
        color = AppTheme.getImageBorder(MaterialTheme.colorScheme).copy(alpha = 0.7f),
    )
}

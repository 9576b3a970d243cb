/*
 * Renders the VIP purchase screen. VipContent gathers localized labels, HTML-styled prompt strings
 * and the back dispatcher, then passes them to VipContentSlot inside a Scaffold with a back-arrow
 * top bar. VipPackageItem draws one selectable package row, and its highlight and check mark
 * follow a MutableState index shared by all rows, so tapping any row moves the selection. VipSync
 * draws a bordered badge with a synced label, followed by tappable icons for the ShareApp entries;
 * each icon launches its app.
 */
package app.dashboard

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.AppSettings
import app.lanrotia.compose.horizontalSpacer
import app.calligraphy.clickableSimple
import app.calligraphy.rememberAsyncImagePainter
import app.calligraphy.toLocalVariant
import app.calligraphy.localized
import app.locale.localizedName
import app.theme.AppTheme
import app.theme.ThemeColors
import com.galterel.shufa.data.VipPackage
import com.galterel.shufa.ui.dashboard.VipViewModel
import app.account.getValue

@Composable
fun VipContent(viewModel: VipViewModel) {
    val alreadVipText = "already_vip".toLocalVariant()
    val vipExpiredText = "vip_expired".toLocalVariant()
    val currentVipText = "none_vip".toLocalVariant()
    // The markup uses HTML tags and &nbsp;, so it only shows as intended when the screen renders
    // it as HTML.
    val loginPromptContent = AppSettings.instance.getValue(
        "购买VIP需要进行登录，请先&nbsp;<font color=\"#0000FF\"><u><big>登录</big></u></font>",
        "購買VIP需要進行登錄，請先&nbsp;<font color=\"#0000FF\"><u><big>登錄</big></u></font>"
    )
    val contactInfo = "客服微信: service_example &nbsp;| &nbsp;${"phone".toLocalVariant()}: 13000000000"
    // The first > after the <i> tag is literal text, so the link reads as >> label >> in italics
    // and underlined.
    val viewPrivilegesText = "<u><i>>> ${"view_vip_privilege".toLocalVariant()} >></i></u>"
    val context = LocalContext.current
    // This is null when no back-dispatcher owner is provided, and then the top bar's back tap does
    // nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // VipContentSlot returns a content lambda, which is called at once with the Scaffold's inner
    // padding so the body is laid out below the top bar.
    Scaffold(
        topBar = {
            PrimaryTopBar(
                title = "VIP",
                showArrow = true,
                onBack = { dispatcher?.onBackPressed() }
            )
        },
        content = {
            VipContentSlot(alreadVipText, vipExpiredText, currentVipText, loginPromptContent, viewPrivilegesText, context, viewModel, contactInfo)(it)
        }
    )
}
/**
 * Several rows share one selectedIndex, and each compares its own index against it. Writing a new
 * value recomposes the rows, and the row whose index matches gets the surface background and check
 * mark. For example, tapping the row with index 2 sets the value to 2, and the row that was
 * selected before falls back to surfaceVariant.
 */
@Composable
fun VipPackageItem(index: Int, pkg: VipPackage, selectedIndex: MutableState<Int>) {
    val bgColor = if (selectedIndex.value == index) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceVariant
    // Keyed on the state object and the index, so the same click lambda is reused across
    // recompositions unless the row gets a different state or position.
    val onClick = remember(selectedIndex, index) { { selectedIndex.value = index } }
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .height(IntrinsicSize.Max)
            .then(bgColor.let { Modifier.background(it) })
            .clickableSimple(onClick)
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(10.dp))
        // The unselected branch uses a 30dp spacer that matches the icon width, so package names
        // line up whether or not the row is checked.
        if (selectedIndex.value == index) {
            Icon(
                imageVector = Icons.Rounded.CheckCircle,
                contentDescription = null,
                modifier = Modifier.width(30.dp),
                tint = ThemeColors.getColorToken04()
            )
        } else {
            Spacer(Modifier.width(30.dp))
        }
        horizontalSpacer(15.dp)
        val name = localizedName(pkg.name, pkg.nameCht)
        Text(
            text = name,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 20.sp,
            letterSpacing = 2.sp,
            textAlign = TextAlign.Center
        )
        horizontalSpacer(10.dp)
        VerticalDivider(
            Modifier.height(20.dp)
        )
        horizontalSpacer(10.dp)
        // The struck-through futurePrice is formatted with %.1f in the default locale, so 68 gives
        // ￥68.0, while a locale with decimal commas shows ￥68,0. The minimum width keeps short
        // prices from narrowing this column.
        Text(
            text = String.format("￥%.1f", pkg.futurePrice),
            modifier = Modifier
                .defaultMinSize(minWidth = 60.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 16.sp,
            textDecoration = TextDecoration.LineThrough,
            textAlign = TextAlign.Center
        )

        // weight(1f) gives the current price all remaining row width, and center alignment places
        // it in the middle of that space.
        Text(
            text = String.format("￥%.1f", pkg.price),
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 20.sp,
            letterSpacing = 0.3.sp,
            textAlign = TextAlign.Center
        )
    }
}
@Composable
fun VipSync() {
    val context = androidx.compose.ui.platform.LocalContext.current

    // The first vertical padding spaces the badge from its neighbours, while the padding after the
    // border sits inside the outline.
    Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier
    .padding(vertical = 2.dp)
    .border(0.3.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f), RoundedCornerShape(5.dp))
    .padding(horizontal = 5.dp, vertical = 2.dp)
    .wrapContentSize()
    ) {
    horizontalSpacer(3.dp)
    Text(
    text = "已同步".localized("已同步"),
    color = AppTheme.getThirdBrand(MaterialTheme.colorScheme),
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    textDecoration = TextDecoration.None
    )
    horizontalSpacer(3.dp)
    // The when has no else branch, so it must name every ShareApp entry; an added entry without
    // its own icon file name stops compilation. One entry, matched by its package name, is left
    // out of the badge.
    ShareApp.entries.filterNot { it.packageName == "com.wangxz.shufa" }.forEach { appEntry ->
    val icon = when (appEntry) {
    ShareApp.Home -> "home_icon.png"
    ShareApp.OYX -> "oyx_icon.png"
    ShareApp.Mifu -> "mifu_logo.png"
    ShareApp.WXZ -> "wxz_icon.png"
    ShareApp.Yzq -> "yzq_icon.png"
    ShareApp.ZMF -> "zmf_icon.png"
    }
    // Modifier order matters here. clickable comes first, so the 2dp padding is part of the tap
    // area. The border is drawn around the 21dp icon, and clip makes the image itself circular.
    Image(
    painter = rememberAsyncImagePainter("https://assets.example/app/config/icons/${icon}"),
    contentDescription = null,
    modifier = Modifier
    .clickableSimple {
    // Opens the tapped app if it is installed
    context.packageManager.getLaunchIntentForPackage(appEntry.packageName)?.let {
    // getLaunchIntentForPackage returns null when the package has no launchable activity, so the
    // let skips the launch instead of failing.
    context.startActivity(it)
    }
    }
    .padding(2.dp)
    .border(.3.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f), CircleShape)
    .size(21.dp)
    .clip(CircleShape)
    )
    horizontalSpacer(2.dp)
    }
    }
}

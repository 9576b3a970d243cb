/*
 * Draws the VIP membership card as a full-size column. From top to bottom it shows a status
 * section chosen from login and VIP state, a spinner or list, a limited-time offer badge, a
 * purchase button, privacy text, selectable text and a terms link. The class can run as a
 * Function3 that Compose invokes with a ColumnScope, or through Draw, and both run the same stored
 * lambda. State is read from AccountState values on each composition. Clicks go to
 * NavigationAction with ids 5 and 6 and to TabClickHandler on viewModel with ids 0 and 1.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.AccountState
import app.account.UserSession
import app.lanrotia.compose.HorizontalSpacer
import app.lanrotia.compose.NavigationAction
import app.lanrotia.compose.VerticalSpacer
import app.calligraphy.UiHelper
import app.calligraphy.annotatedHtml
import app.calligraphy.painterResource
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.TextDefaults
import app.theme.ThemeColors
import app.dashboard.CallbackLambda
import app.util.DateFormatter
import app.helpers.LocaleText
import app.dashboard.VipText
import com.galterel.shufa.ui.dashboard.VipViewModel
import com.wangxz.shufa.R
import app.account.isLifetimeVip
import app.account.isVipExpired

/**
 * Each string parameter is shown as text. purchaseText and privacyText are first turned into
 * annotated text from HTML. enabled affects only the purchase button.
 */
internal class VipCardContent(
    private val title: String,
    private val expiredLabel: String,
    private val normalText: String,
    private val purchaseText: String,
    private val enabled: Boolean,
    private val privacyText: String,
    private val appContext: Context,
    private val viewModel: VipViewModel,
    private val selectableContent: String,
) : Function3<ColumnScope, Composer, Int, Unit> {
    private val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .Companion
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = 12.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.Companion.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // This spacer adds to the column's 20 dp top padding, so the first text sits 40 dp
            // below the card's top edge.
            Spacer(modifier = Modifier.Companion.height(20.dp))
            // isVip is checked before isVipExpired, so a VIP whose date has passed still takes the
            // VIP branch and only its date prefix changes. The expired branch is reached only when
            // isVip is false.
            if (AccountState.isLoggedIn.value) {
                // 已登录状态
                val vipText: String
                // These three vals have no initial value, so every logged-in branch must assign
                // each of them exactly once before the shared Text below.
                val textColor: Color
                val fontSize: TextUnit
                if (AccountState.isVip.value) {
                    // 标题样式
                    Text(
                        text = title,
                        color = ThemeColors.getColorToken04(),
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    // VIP有效期
                    vipText = if (AccountState.isLifetimeVip()) {
                        "永久"
                    } else {
                        // For a non-lifetime VIP the line reads prefix, then ": ", then the
                        // formatted expiry date. The prefix is the vip_expired text once expired,
                        // otherwise the locale's "until" wording.
                        buildString {
                            append(
                                if (AccountState.isVipExpired()) UiHelper.toLocalVariant("vip_expired")
                                else LocaleText.select("时间截至", "時間截至")
                            )
                            append(": ")
                            append(DateFormatter.format(AccountState.vipExpiredDate.value))
                        }
                    }
                    VerticalSpacer(2.dp)
                    // VIP同步提示：仅对第 1、3、4 种登录来源显示
                    val ordinal = UserSession.loadLoginSource().ordinal
                    // The check uses the enum's ordinal, so reordering the constants of the
                    // login-source type changes which sources show VipSync.
                    if (ordinal == 1 || ordinal == 3 || ordinal == 4) {
                        VipSync()
                    }
                    VerticalSpacer(2.dp)
                    // VIP and expired states share the same 13 sp style in token 09 color. Only
                    // the plain logged-in state uses onSurface at 16 sp.
                    textColor = ThemeColors.getColorToken09()
                    fontSize = 13.sp
                } else if (AccountState.isVipExpired()) {
                    // VIP过期状态
                    Text(
                        text = expiredLabel,
                        fontSize = 16.5.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    // This 5 dp gap exists only in the expired branch, between its heading and the
                    // date line.
                    Spacer(modifier = Modifier.Companion.height(5.dp))
                    vipText = "${UiHelper.toLocalVariant("expired_time")}: ${
                        DateFormatter.format(
                            AccountState.vipExpiredDate.value
                        )
                    }"
                    textColor = ThemeColors.getColorToken09()
                    fontSize = 13.sp
                } else {
                    // 已登录但非VIP状态（显示普通文本）
                    vipText = normalText
                    textColor = MaterialTheme.colorScheme.onSurface
                    fontSize = 16.sp
                }

                // A single Text renders whichever value, color and size the branch above assigned.
                Text(
                    text = vipText,
                    color = textColor,
                    fontSize = fontSize,
                )
            } else {
                // 未登录状态
                Text(
                    text = annotatedHtml(16.sp, purchaseText),
                    modifier = Modifier.Companion
                        .wrapContentSize()
                        .clickable(
                            onClick = NavigationAction(appContext, 5),
                        )
                        .padding(horizontal = 3.dp, vertical = 3.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                )
                // Only the logged-out branch adds this 15 dp gap below the clickable purchase
                // text, which opens NavigationAction id 5.
                Spacer(modifier = Modifier.Companion.height(15.dp))
            }

            Spacer(modifier = Modifier.Companion.height(20.dp))

            val userState = AccountState.userState.value

            // While userState is null, a 40 dp spinner takes the place of the list. As soon as the
            // value turns non-null, the next composition shows the LazyColumn instead.
            if (userState == null) {
                CircularProgressIndicator(
                    modifier = Modifier.Companion.size(40.dp),
                )
            } else {
                // The list items come from CallbackLambda with viewModel and case 9. The list is
                // drawn on the surfaceContainer color with a 0.5 dp border.
                LazyColumn(
                    modifier = Modifier
                        .Companion
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            color = MaterialTheme.colorScheme.surfaceContainer,
                        )
                        .border(
                            width = 0.5.dp,
                            color = ThemeColors.getColorToken07(),
                        ),
                    content = CallbackLambda(viewModel, 9),
                )
            }
            Spacer(modifier = Modifier.Companion.height(30.dp))
            // region 限时优惠标签
            Row(
                modifier = Modifier.Companion
                    .wrapContentSize()
                    .background(
                        color = ThemeColors.getColorToken10(),
                        shape = RoundedCornerShape(15.dp),
                    )
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                verticalAlignment = Alignment.Companion.CenterVertically
            ) {
                // The clock icon and the offer text both use the surface color, drawn on the
                // rounded token 10 background.
                val icon = painterResource(R.drawable.clock)
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.Companion.size(16.dp),
                    colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.surface),
                )
                HorizontalSpacer(3.dp)
                // 优惠文本
                Text(
                    text = LocaleText.select("限时优惠", "限時優惠"),
                    color = MaterialTheme.colorScheme.surface,
                    fontSize = 13.sp,
                    style = TextDefaults.bodyTextStyle,
                )
            }
            // endregion

            // region 按钮
            VerticalSpacer(12.dp)
            // When enabled is false the button ignores clicks. Otherwise a click goes to
            // TabClickHandler with case 0, and the label comes from VipSingletons.buttonContent.
            Button(
                onClick = TabClickHandler(viewModel, 0),
                enabled = enabled,
                shape = MaterialTheme.shapes.medium,
                contentPadding = PaddingValues(horizontal = 15.dp, vertical = 0.dp),
                content = VipSingletons.buttonContent,
            )

            // This weight takes all leftover height because the column fills the maximum height.
            // That pushes the privacy text, selectable text and terms link to the bottom of the
            // card.
            Spacer(modifier = Modifier.Companion.weight(1.0f, true))
            val privacyAnnotated =
                annotatedHtml(
                    14.sp,
                    privacyText,
                )

            // Privacy text clicks go to TabClickHandler with case 1, the same handler type as the
            // button, told apart only by the case number.
            VipText(
                text = privacyAnnotated,
                color = MaterialTheme.colorScheme.primary,
                linkColor = MaterialTheme.colorScheme.primary,
                onClick = TabClickHandler(viewModel, 1),
                fontSize = 14.sp,
            )
            // endregion

            Spacer(modifier = Modifier.Companion.height(10.dp))
            // Only selectableContent can be selected and copied. Nothing else on the card is
            // inside a SelectionContainer.
            SelectionContainer(
                modifier = Modifier.Companion.wrapContentWidth(),
                content = { Text(text = selectableContent) }
            )

            // The terms link below is wrapped in 《 》 around the localized user_terms text and
            // opens NavigationAction id 6.
            VerticalSpacer(10.dp)

            // region 条款
            Text(
                text = "《${UiHelper.toLocalVariant("user_terms")}》",
                modifier = Modifier.Companion
                    .wrapContentSize()
                    .clickable(
                        onClick = NavigationAction(appContext, 6),
                    ),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 15.sp,
            )
            // endregion
        }
    }

    /** The card in the Card that holds it. */
    @Composable
    fun Draw(scope: ColumnScope) = content(scope)

    /**
     * The given columnScope becomes the lambda's receiver, so the card's content runs in the
     * caller's column scope.
     */
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Composable lambdas receive the composer and change flags as extra parameters
        @Suppress("UNCHECKED_CAST")
        (content as Function3<ColumnScope, Composer, Int, Unit>).invoke(columnScope, composer, changed)
    }
}

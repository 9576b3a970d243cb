/*
 * Draws the payment page for one VIP package as a single composable column: the order name and
 * price, a header for payment methods, one fixed Alipay row, a pay button, and a footer with a
 * contact notice and a terms link. The class keeps only the click callback and the package, and
 * holds no Compose state, so each recomposition rebuilds every label from the current package and
 * theme. Calling the instance with a scaffold's padding draws the page. Taps on the button go
 * straight to onPayClick, while the terms link is handled by NavigationAction.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Divider
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.lanrotia.compose.NavigationAction
import app.lanrotia.compose.verticalSpacer
import app.calligraphy.UiHelper
import app.calligraphy.lightHorizontalDivider
import app.calligraphy.painterResource
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.AppTheme as ThemeColors
import app.theme.TextDefaults
import app.helpers.LocaleText

import com.galterel.shufa.data.VipPackage
import com.wangxz.shufa.R

/**
 * The page shows whatever vipPackage holds when composed; a new package needs a new instance,
 * since both properties are fixed at construction.
 */
class PayContentLambda(
    private val onPayClick: () -> Unit,
    private val vipPackage: VipPackage,
) {
    /**
     * Used as a function value that takes PaddingValues. Only the top inset is applied, so the
     * bottom, start and end values are ignored.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            Modifier.padding(top = paddingValues.calculateTopPadding()),
            horizontalAlignment = Alignment.Start,
        ) {
            HorizontalDivider(
                thickness = 0.5.dp,
            )
            Column(
                Modifier.wrapContentSize().padding(
                    horizontal = 20.dp,
                    vertical = 20.dp,
                ),
                horizontalAlignment = Alignment.Start,
            ) {

                // Every U+3000 ideographic space is stripped from the package name before "VIP" is
                // appended, so a name padded with those spaces still sits flush against the
                // suffix.
                val orderDetail =
                    UiHelper.toLocalVariant("order_detail") + "：" + "${vipPackage.name.replace("\u3000", "")}VIP"
                Text(orderDetail, fontSize = 17.sp)
                Spacer(Modifier.height(5.dp))
                val orderPrice = UiHelper.toLocalVariant("order_price")
                // The price is rounded to one decimal after a fixed currency symbol, so 12.34
                // shows as 12.3. String.format uses the default locale, so the decimal separator
                // can change with the device locale.
                val price = String.format("\uffe5%.1f", vipPackage.price)
                Text(
                    orderPrice + "：" + price,
                    fontSize = 17.sp,
                )
            }
            // A shaded band that separates the order summary from the list of payment methods.
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(ThemeColors.getImageBorder(MaterialTheme.colorScheme))
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    UiHelper.toLocalVariant("select_pay_method"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 15.sp,
                )
            }
            // Computed once here so the radio tint matches the primary color at 85% alpha.
            val actionColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.85f)
            // Alipay is the only payment method and is always shown as selected
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        horizontal = 12.dp,
                        vertical = 12.dp,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.alipay),
                    modifier = Modifier.size(38.dp),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(UiHelper.toLocalVariant("alipay"), fontSize = 16.5.sp)

                // The weighted spacer takes the row's free width and pushes the radio icon to the
                // far end.
                Spacer(Modifier.weight(1.0f))

                Image(
                    painter = painterResource(R.drawable.radio_active),
                    modifier = Modifier.size(30.dp),
                    contentDescription = null,
                    colorFilter = ColorFilters.tint(actionColor),
                )
            }
            lightHorizontalDivider()
            Spacer(modifier = Modifier.height(30.dp))
            // The button is centered on its own through align, while the rest of the column stays
            // start-aligned. Each tap calls onPayClick directly.
            Button(
                onClick = { onPayClick() },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentWidth(),
                shape = MaterialTheme.shapes.medium,
                contentPadding = PaddingValues(horizontal = 15.dp, vertical = 4.dp),
            ) {
                ProvideTextStyle(TextDefaults.headerTextStyle) {
                    Text(text = UiHelper.toLocalVariant("buy_member_option"))
                }
            }

            // Takes the leftover height so the footer sits at the bottom when the column is
            // measured with a bounded height. With unbounded height it adds no space.
            Spacer(Modifier.weight(1.0f))

            // The context is read during composition because NavigationAction needs it when the
            // terms link is built.
            val context = LocalContext.current
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Both wordings of the same notice are passed, and LocaleText picks the one shown.
                Text(
                    LocaleText.localized("如果没有支付宝，请联系客服", "如果沒有支付寶，請聯繫客服"),
                    color = ThemeColors.getThirdBrand(MaterialTheme.colorScheme),
                    style = TextDefaults.bodyTextStyle,
                )

                verticalSpacer(height = 6.dp)
                // The contact address is selectable so users can copy it.
                SelectionContainer {
                    Text("support@mail.example")
                }
                verticalSpacer(height = 6.dp)

                Divider(
                    modifier = Modifier.padding(
                        horizontal = 0.dp,
                        vertical = 10.dp,
                    ).width(150.dp),
                    thickness = 0.3.dp,
                )
                // The terms title is wrapped in corner brackets. The click handler is built from
                // the context and the argument 3.
                Text(
                    text = "《${UiHelper.toLocalVariant("user_terms")}》",
                    modifier = Modifier.wrapContentHeight().clickable(
                        onClick = NavigationAction(context, 3),
                    ),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 13.sp,
                )
            }

            verticalSpacer(height = 20.dp)
        }
    }
}

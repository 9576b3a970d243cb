package app.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import app.view.NavigationRow
import com.galterel.shufa.ui.dashboard.VipViewModel

/*
 * Names the VIP screen's files use: its top bar, the apps a VIP login is synced with, the buy
 * button's label, the privileges link and the card's two clicks.
 */

@Composable
fun PrimaryTopBar(title: String, showArrow: Boolean, onBack: () -> Unit) =
    NavigationRow(title = title, onBackClicked = onBack, showBack = showArrow)

/** The apps that share the VIP of a login, by their package names; this app is WXZ. */
enum class ShareApp(val packageName: String) {
    Home("com.galterel.shufa"),
    OYX("com.example.oyx"),
    Mifu("com.example.mifu"),
    WXZ("com.wangxz.shufa"),
    Yzq("com.example.yzq"),
    ZMF("com.example.zmf"),
}

object VipSingletons {
    val buttonContent: @Composable RowScope.() -> Unit = { VipPurchaseButtonContent() }
}

/** The VIP privileges link of the card. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun VipText(text: AnnotatedString, color: Color, linkColor: Color, onClick: () -> Unit, fontSize: TextUnit) =
    Text(text = text, modifier = Modifier.clickable(onClick = onClick), color = color, fontSize = fontSize)

/** The card's clicks: 0 buys the chosen package, 1 shows the privileges (VipCallbackInvoker). */
operator fun TabClickHandler.invoke(viewModel: VipViewModel, index: Int) = VipCallbackInvoker(viewModel, index)

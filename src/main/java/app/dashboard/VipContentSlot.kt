/*
 * Lays out the VIP purchase screen body. Under a thin divider, one bordered card fills the space
 * and hands all its fields to VipCardContent, together with a purchase flag computed here from the
 * account state.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.dashboard.VipViewModel
import app.account.AccountState
import app.account.isLifetimeVip
import app.theme.ThemeColors

/** Scaffold body of VipContent: a divider above the VIP card. */
class VipContentSlot(val title: String, val subtitle: String, val price: String, val originalPrice: String, val discount: String, val context: Context, val viewModel: VipViewModel, val source: String) : @Composable (PaddingValues) -> Unit {
    /**
     * Only the scaffold's top padding is applied before the column fills the rest on
     * surfaceVariant.
     */
    @Composable override fun invoke(padding: PaddingValues) { Column(modifier = Modifier.padding(top = padding.calculateTopPadding())
            .fillMaxSize().background(MaterialTheme.colorScheme.surfaceVariant), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // This is true only for a logged-in user with non-null user state who is not a
            // lifetime VIP. For example, a logged-out user or a lifetime VIP gives false.
            val isOfficialPurchase = AccountState.userState.value != null && AccountState.isLoggedIn.value && !AccountState.isLifetimeVip()
            HorizontalDivider(thickness = 0.5.dp)
            // The arguments are positional, so the flag must stay between originalPrice and
            // discount. Draw receives the card's ColumnScope.
            Card(modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp).fillMaxSize(),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.getColorToken04()),
                elevation = CardDefaults.elevatedCardElevation(), border = BorderStroke(0.3.dp, ThemeColors.getColorToken07())
            ) { VipCardContent(title, subtitle, price, originalPrice, isOfficialPurchase, discount, context, viewModel, source).Draw(this) }
        }
    }
}

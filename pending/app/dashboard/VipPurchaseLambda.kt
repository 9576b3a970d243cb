/*
 * Composes a padded column with one fixed VIP package entry, a compact button and the VipSync
 * content below them. CollectionUtils.Init() runs on every invocation, before the column is laid
 * out. The selected index is remembered across recompositions and handed to VipPackageItem. The
 * button's click handler and content come from LazyThemeValue.swatch25 and
 * EditBoxLambdas.buttonContent.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.CollectionUtils
import app.theme.LazyThemeValue
import com.galterel.shufa.data.VipPackage

/**
 * Lambda implementation for VIP purchase content presentation.
 */
object VipPurchaseLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CollectionUtils.Init()
        Column(
            modifier = Modifier.wrapContentSize().padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A new VipPackage with a fixed name and a price of 4.9 is built on every
            // recomposition; only the selection index survives through remember.
            val vipPackage = VipPackage()
            vipPackage.name = "一个月"
            vipPackage.price = 4.9f
            // Starts at 0, the same index given to the single item below.
            val selectedIndex = remember { mutableIntStateOf(0) }
            VipPackageItem(0, vipPackage, selectedIndex)
            val shape = MaterialTheme.shapes.medium
            val contentPadding = PaddingValues(0.dp)
            // Together with zero content padding, these 50 by 20 dp minimums let the button shrink
            // below Material's usual button size.
            val btnModifier =
                Modifier.defaultMinSize(
                    minWidth = 50.dp,
                    minHeight = 20.dp,
                )
            Button(
                onClick = LazyThemeValue.swatch25,
                modifier = btnModifier,
                shape = shape,
                contentPadding = contentPadding,
                content = EditBoxLambdas.buttonContent,
            )
            VipSync()
        }
    }
}

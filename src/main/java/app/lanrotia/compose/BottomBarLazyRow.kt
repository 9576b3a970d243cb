/*
 * Renders a full-width bottom bar as a composable lambda over AnimatedVisibilityScope, and invoke
 * never reads that scope argument. The captured activity, index and filter state pass unchanged to
 * bottomBarItems, together with the current context. That call fills a horizontally scrolling
 * LazyRow inside a padded, 50 dp tall Row drawn on a theme background colour.
 */
package app.lanrotia.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.lanrotia.SingleActivity
import app.theme.ThemeColors
import app.account.BitmapFilter

class BottomBarLazyRow(
    private val activity: SingleActivity,
    private val index: Int,
    private val visible: MutableState<BitmapFilter>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(color = ThemeColors.getColorToken02())
                .padding(vertical = 8.dp)
                .padding(horizontal = 10.dp)
                .height(50.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // The context is read here, during composition, because the LazyRow block is a
            // non-composable LazyListScope builder where LocalContext.current cannot be called.
            val context = LocalContext.current
            LazyRow {
                bottomBarItems(activity, index, context, visible)
            }
        }
    }
}

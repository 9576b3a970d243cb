/*
 * Draws the lazy-list entry at index from packages, passing the view model's pageIndex along. The
 * index must lie within packages, or the list access throws. A 15 dp light divider follows every
 * item except the last.
 */
package app.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.calligraphy.lightHorizontalDivider
import com.galterel.shufa.data.VipPackage
import com.galterel.shufa.ui.dashboard.VipViewModel

class VipPackageItems(
    private val packages: List<VipPackage>,
    private val viewModel: VipViewModel,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        VipPackageItem(
            index,
            packages[index],
            viewModel.pageIndex
        )
        // Add divider between items but not after the last one
        if (index != packages.lastIndex) {
            lightHorizontalDivider(15.dp)
        }
    }
}

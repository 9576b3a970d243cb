package app.lazy

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galterel.shufa.data.LanrotiaWork
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object LazyFactory {
    /** A row of the options; the picked one is highlighted, a tap hands its index to [onSelect]. */
    @Composable
    fun OptionPicker(selectedIndex: Int, onSelect: (Int) -> Any?, options: List<Any>) {
        LazyRow(Modifier.padding(vertical = 15.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            itemsIndexed(options) { index, option ->
                val selected = index == selectedIndex
                Text(
                    option.toString(),
                    modifier = Modifier
                        .background(if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.shapes.small)
                        .clickable { onSelect(index) }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 16.sp
                )
            }
        }
    }

    /** The colour of a work's title, where it has one of its own: VIP works show in the VIP colour. */
    fun workColors(work: LanrotiaWork): Color? = if (work.vip) vipColor else null

    /** The colour given, or the default when there is none. */
    fun resolveColor(color: Color?, default: Color): Color = color ?: default

    // The same two under the names other callers use.
    fun workState(work: LanrotiaWork) = workColors(work)
    fun styleOf(work: LanrotiaWork) = workColors(work)
    fun textColor(color: Color?, default: Color) = resolveColor(color, default)
    fun lazyColorCompat(color: Color?, default: Color) = resolveColor(color, default)
    fun colorKeyOf(work: LanrotiaWork) = workColors(work)

    private val vipColor = Color(0xFFB8860B)
}

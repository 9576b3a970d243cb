/*
 * Draws the tappable header row for one collection group. The row shows the type's name with the
 * item count in a smaller tag, and an expand icon on the right. Both the toggle and the icon use
 * the shared boolean state, so a tap flips it and every reader of that state recomposes. The
 * caller owns the state and the map entry, and this class only reads the entry.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.CollectionType
import app.calligraphy.annotatedHtml as htmlAnnotatedString
import widgets.expandableIcon
import app.helpers.LocaleText
import app.theme.ThemeColors
import app.lanrotia.compose.horizontalSpacer
import com.galterel.shufa.data.CollectionItem

class CollectionHeaderLambda(
    private val state: MutableState<Boolean>,
    private val entry: Map.Entry<CollectionType, List<CollectionItem>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Chooses one of the two names the collection type carries.
        val name = LocaleText.pick(entry.key.primary, entry.key.secondary)
        val title = "$name<small>(${entry.value.size})</small>"
        // Toggles whether the group is expanded
        val onToggle = remember(state) {
            { state.value = !state.value }
        }
        // The whole 40dp-high, full-width row is the click target, not just the icon.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surfaceContainer)
                .fillMaxWidth()
                .padding(0.dp)
                .height(40.dp)
                .clickable(onClick = onToggle),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = htmlAnnotatedString(14.sp, title),
                color = ThemeColors.getColorToken06(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // This weighted spacer takes up all the width that is left, which pushes the icon to
            // the right edge with a 10dp gap after it.
            Spacer(modifier = Modifier.weight(1.0f))
            // Reading state.value here makes the header recompose on each toggle, so the icon
            // follows the expanded state.
            expandableIcon(expanded = state.value)
            horizontalSpacer(10.dp)
        }
    }
}

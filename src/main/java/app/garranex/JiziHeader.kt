/*
 * Draws the top bar of the collection page: a localized title with a small icon on the left, and a
 * menu icon pushed to the right edge that opens a dropdown. Whether the menu is open lives in the
 * caller's menuExpanded state. The icon sets it to true, dismissal sets it to false, and the menu
 * content gets that same state along with the selected item, context and scope. The crop modifier
 * declared here tightens the dropdown's top and bottom.
 */
package app.garranex

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.UiHelper
import app.calligraphy.clickableSimple
import app.calligraphy.painterResource
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import app.lanrotia.compose.horizontalSpacer
import app.ui.home.JiziDropdownMenuContent
import app.theme.TextDefaults
import app.theme.ThemeColors
import com.wangxz.shufa.R
import kotlinx.coroutines.CoroutineScope

/**
 * 集字页面顶部栏（标题 + 菜单）
 */
fun JiziHeader(
    context: Context,
    menuExpanded: MutableState<Boolean>,
    selectedItem: MutableState<String>,
    scope: CoroutineScope
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(top = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // This left margin matches the 15 dp spacer at the end of the row, so the bar is padded
        // evenly on both sides.
        horizontalSpacer(15.dp)
        Text(text = UiHelper.toLocalVariant("title_jizi"), color = ThemeColors.getColorToken05(), fontSize = 22.sp, fontWeight = FontWeight.Medium)
        horizontalSpacer(5.dp)

        Icon(
            painter = painterResource(R.drawable.jizi),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = ThemeColors.getColorToken05(),
        )

        // The weighted spacer takes all the width left over, which pushes the menu row to the
        // right edge.
        Spacer(Modifier.weight(1f))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            // remember keeps one lambda across recompositions. It captures the state object rather
            // than its value, so it still opens the menu later.
            val openMenu = remember { { menuExpanded.value = true } }
            Icon(
                imageVector = Icons.Rounded.Menu,
                contentDescription = null,
                modifier = Modifier.size(25.dp).padding(2.dp).clickableSimple(openMenu),
                tint = MaterialTheme.colorScheme.onSurface
            )
            // Reading the value here makes this content recompose whenever the state is toggled,
            // which opens or closes the dropdown.
            val expanded = menuExpanded.value
            val closeMenu = remember { { menuExpanded.value = false } }
            // The content calls the ColumnScope lambda built by JiziDropdownMenuContent, with this
            // menu's scope as its receiver.
            DropdownMenu(
                expanded = expanded, onDismissRequest = closeMenu,
                modifier = Modifier.crop(TextDefaults.spacingSmall).background(MaterialTheme.colorScheme.surface),
                content = { JiziDropdownMenuContent(context, selectedItem, menuExpanded, scope)(this) }
            )
        }
        horizontalSpacer(15.dp)
    }
}

/** Trims [vertical] off the top and the bottom of the content, as the menus here sit tighter. */
fun Modifier.crop(vertical: Dp): Modifier = layout { measurable, constraints ->
    val cut = vertical.roundToPx() * 2
    // The child is measured with unchanged constraints, so it keeps its full size and only the
    // reported height shrinks.
    val placeable = measurable.measure(constraints)
    // Here cut is twice vertical in pixels. With 4 dp at density 2, cut is 16: a 100 px tall child
    // reports 84 and is placed 8 px up, so 8 px spill past both the top and the bottom.
    layout(placeable.width, placeable.height - cut) { placeable.placeRelative(0, -cut / 2) }
}

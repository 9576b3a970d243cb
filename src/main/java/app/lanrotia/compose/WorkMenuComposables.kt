/*
 * Draws the overflow button on the work screen and its drop-down menu. OverflowMenu holds a local
 * expanded flag. Tapping the tinted overflow image sets it, and dismissing the menu or choosing an
 * item clears it. The view model's fullscreenMode LiveData is observed, so the first item's label
 * switches between entering and cancelling fullscreen. That item calls switchFullScreen, and the
 * last item calls shareImage.
 */
package app.lanrotia.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.TextDefaults
import app.theme.ThemeColors
import app.calligraphy.clickableSimple
import app.calligraphy.painterResource
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.res.stringResource as stringResourceCompat
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import com.wangxz.shufa.R

@Composable
fun OverflowMenu(viewModel: WorkViewModel) {
    // remember keeps the flag across recompositions but does not save it across configuration
    // changes, so an open menu starts closed again after the activity is recreated.
    val expanded = remember { mutableStateOf(false) }
    // The observed value can be null before the LiveData holds a value, and the label check below
    // treats null as not fullscreen.
    val fullscreenMode by viewModel.fullscreenMode.observeAsState()
    Row(modifier = Modifier.width(30.dp).wrapContentHeight(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The image is 30.dp wide with 4.5.dp padding on each side, which leaves 21.dp for the
        // icon. Tapping it only opens the menu.
        Image(painter = painterResource(R.drawable.overflow), contentDescription = null, modifier = Modifier.width(30.dp).padding(horizontal = 4.5.dp).height(38.dp).clickableSimple { expanded.value = true }, colorFilter = ColorFilters.tint(ThemeColors.getColorToken05()))
        // A tap outside the menu or a back press triggers onDismissRequest, which clears the flag
        // and hides the menu.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }, modifier = Modifier.crop(TextDefaults.spacingSmall).background(MaterialTheme.colorScheme.surface)) {
            // The flag is cleared after the action is requested, so the menu closes on the same
            // tap.
            DropdownMenuItem(onClick = { viewModel.switchFullScreen(); expanded.value = false }) {
                Row {
                    Icon(painter = painterResource(R.drawable.fullscreen), contentDescription = null, modifier = Modifier.size(20.dp), tint = ThemeColors.getColorToken02())
                    horizontalSpacer(width = 5.dp)
                    // Shows the cancel label only when the observed mode reports fullscreen. Null
                    // or non-fullscreen shows the enter label.
                    Text(if (fullscreenMode?.isFullscreen() == true) stringResourceCompat(R.string.cancel_fullscreen) else stringResourceCompat(R.string.fullscreen), fontSize = 16.sp)
                }
            }
            // Draws two pairs of a 100.dp divider and a 10.dp-tall empty box between the
            // fullscreen and share items.
            repeat(2) {
                HorizontalDivider(modifier = Modifier.width(100.dp), thickness = 0.5.dp, color = ThemeColors.getColorToken07())
                Box(modifier = Modifier.size(0.dp, 10.dp))
            }
            // Sharing delegates to the view model and then closes the menu, the same way as the
            // fullscreen item.
            DropdownMenuItem(onClick = { viewModel.shareImage(); expanded.value = false }) { DropdownMenuIconTextItem(painterResource(R.drawable.share2), stringResourceCompat(R.string.share_work), ThemeColors.getColorToken02()) }
        }
    }
}

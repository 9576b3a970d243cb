/*
 * Builds the top bar of SingleActivity for the stroke at the view model's current index. The bar
 * holds a back button, a centered title with the stroke's characters and position, a collect
 * toggle, a large-image action and an overflow menu, and a bottom dialog follows while loading.
 * The collected flag comes from the observed CollectionStore items. The toggle receives
 * changeValue, whose value keys the LaunchedEffect that rechecks that flag. The overflow icon and
 * DropdownMenu share bottomSheetVisible.
 */
package app.lanrotia.compose

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.CollectionStore
import app.account.CollectionType
import app.account.LanrotiaTextKt.displayChars
import app.calligraphy.annotatedHtml
import app.calligraphy.clickableSimple
import app.calligraphy.painterResource
import app.collection.contains
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.TextDefaults
import app.theme.ThemeColors
import app.garranex.crop
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui.compose.MenuContentLambda
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.wangxz.shufa.R

class SingleNavBarContent(val activity: SingleActivity) {
    @Composable
    operator fun invoke() {
        // Null when no dispatcher owner is provided above this composable; a back tap then does
        // nothing because of the safe call below.
        val dispatcher =
            LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // The view model's index state object is captured once; reading its intValue below ties
        // this bar to it, so a new index recomposes with a new stroke.
        val undoCount = remember {
            activity.viewModel.undoCount
        }
        // The index must stay within 0 until strokes2.size, or this lookup throws.
        val single = activity.viewModel.strokes2[undoCount.intValue]
        val bottomSheetVisible = remember { mutableStateOf(false) }
        // Starts from the LiveData's current value, which may be null, and updates on each later
        // emission.
        val items = CollectionStore.getItems().observeAsState()
        // Computed again only when the shown stroke changes, so a later items emission alone
        // does not change it. It is refreshed through the LaunchedEffect below.
        val alreadyCollected = remember(single) {
            mutableStateOf(
                items.value.contains(CollectionType.Single, single.id)
            )
        }
        val changeValue = remember { mutableStateOf(false) }
        // Restarts whenever changeValue flips or the shown stroke changes, rechecking the observed
        // collection so the icon tracks the result of the last tap.
        LaunchedEffect(changeValue.value, single) {
            SingleFavoriteCheck(
                collectionEntries = items,
                lanrotia = single,
                resultState = alreadyCollected
            )
        }
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = 5.dp)
                .fillMaxWidth()
                .height(TextDefaults.buttonHeight),
            horizontalArrangement = Arrangement.Start, // 水平靠左
            verticalAlignment = Alignment.CenterVertically // 垂直居中
        ) {
            // A 30dp width less 5dp padding on each side leaves a 20dp wide icon, tinted tertiary
            // unlike the icons on the right.
            Image(
                painter = painterResource(R.drawable.back),
                contentDescription = null,
                alignment = Alignment.CenterStart,
                colorFilter = ColorFilters.tint(MaterialTheme.colorScheme.tertiary),
                modifier = Modifier
                    .width(30.dp)
                    .fillMaxHeight()
                    .padding(horizontal = 5.dp)
                    .clickableSimple { dispatcher?.onBackPressed() }
            )
            // For index 0 in a list of 12 strokes the markup ends with <small>1/12</small>, since
            // the shown position is intValue + 1.
            val text = "${displayChars(single)} <small>${undoCount.intValue + 1}/${activity.viewModel.strokes2.size}</small>"
            // Centered within the leftover width, so the title sits between the back icon and the
            // right-hand icons rather than at the screen center.
            Text(
                text = annotatedHtml(TextDefaults.largeTextSize, text),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = TextDefaults.mediumWeight,
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f), // 占满剩余空间
            )
            val itemsTint = ThemeColors.getColorToken05()
            // Switches to the filled drawable once alreadyCollected is true; 4.2dp padding per
            // side leaves 21.6dp of the 30dp width for the icon.
            Image(
                painter = androidx.compose.ui.res.painterResource(
                    if (alreadyCollected.value) R.drawable.collect_fill
                    else R.drawable.collect
                ),
                contentDescription = null,
                colorFilter = ColorFilters.tint(itemsTint),
                modifier = Modifier
                    .width(30.dp)
                    .padding(horizontal = 4.2.dp)
                    .clickableSimple {
                        // Runs in the activity's lifecycleScope rather than a composition scope,
                        // so the toggle keeps running if this bar leaves composition and is
                        // cancelled when the activity is destroyed.
                        activity.lifecycleScope.launch {
                            // The toggle action is invoked with this coroutine scope and receives
                            // changeValue, the key of the LaunchedEffect above.
                            SingleActivityToggleLambda(single, activity, changeValue)(this)
                        }
                    }
            )
            horizontalSpacer(3.dp)
            Image(
                painter = painterResource(R.drawable.big_image),
                contentDescription = null,
                colorFilter = ColorFilters.tint(itemsTint),
                modifier = Modifier
                    .width(30.dp)
                    .padding(horizontal = 5.dp)
                    .clickableSimple { ActionLambda(single, activity)() }
            )
            // This fixed 28dp inner Row is the parent the DropdownMenu positions itself against,
            // which places the menu at the overflow icon.
            Row(
                modifier = Modifier.fillMaxHeight().width(28.dp),
                horizontalArrangement = Arrangement.Start, // 水平靠左
                verticalAlignment = Alignment.CenterVertically // 垂直居中
            ) {
                Image(
                    painter = painterResource(R.drawable.overflow),
                    contentDescription = null,
                    colorFilter = ColorFilters.tint(itemsTint),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .padding(horizontal = 4.dp)
                        .clickableSimple {
                            bottomSheetVisible.value = true
                        }
                )
                // MenuContentLambda gets the same visibility state that the overflow icon sets and
                // the dismiss handler clears.
                DropdownMenu(
                    expanded = bottomSheetVisible.value,
                    onDismissRequest = { bottomSheetVisible.value = false },
                    modifier = Modifier
                        .crop(TextDefaults.spacingSmall)
                        .background(MaterialTheme.colorScheme.surface),
                    content = { MenuContentLambda(single, activity, bottomSheetVisible)() }
                )
            }
        }

        // The loading dialog is emitted after the bar only while isLoading's value is true when
        // this code runs.
        if (activity.viewModel.isLoading.value) {
            kanwuBottomDialog(activity.viewModel)
        }
    }
}

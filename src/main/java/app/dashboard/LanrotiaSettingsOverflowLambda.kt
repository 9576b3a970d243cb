/*
 * Builds an overflow icon and a dropdown that share one remembered Boolean state. The icon's click
 * handler and the menu's dismiss handler both come from MenuActions.forState on that state, with
 * codes 0 and 1. The menu reads expanded.value to decide whether it shows. The same state object
 * also goes to MenuContentLambda with code 5 and the activity. Because the state is remembered
 * inside the Column, it survives recomposition but starts again at false when this content leaves
 * composition.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lanrotia.compose.crop
import app.calligraphy.clickableSimple
import app.calligraphy.painterResource
import app.menu.MenuActions
import app.menu.MenuContentLambda
import app.theme.TextDefaults
import com.galterel.shufa.ui.dashboard.LanrotiaSettingsActivity
import com.wangxz.shufa.R

/**
 * Toolbar overflow button for the lanrotia settings screen; tapping the icon opens a dropdown whose
 * entries come from MenuContentLambda with the activity passed through.
 */
class LanrotiaSettingsOverflowLambda(
    private val activity: LanrotiaSettingsActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The MutableState object itself, not its value, is passed to the handlers and the
            // menu content, so a write from any of them recomposes the DropdownMenu here.
            var expanded = remember { mutableStateOf(false) }

            val img = painterResource(R.drawable.overflow)
            val imageModifier =
                Modifier
                    .width(40.dp)
                    .height(36.dp)
            // The remembered handler keeps one instance across recompositions, and because padding
            // comes after clickableSimple, the 10 dp inset sits inside the 40 by 36 dp tap area.
            Image(
                img,
                null,
                modifier =
                    imageModifier
                        .clickableSimple(remember { MenuActions.forState(0, expanded) })
                        .padding(horizontal = 10.dp, vertical = 0.dp),
            )

            // DropdownMenu calls onDismissRequest on an outside tap or back press, and the code-1
            // handler works on the same state the icon opened.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = remember { MenuActions.forState(1, expanded) },
                modifier =
                    Modifier.crop(TextDefaults.spacingSmall).background(MaterialTheme.colorScheme.background),
                content = MenuContentLambda(5, activity, expanded),
            )
        }
    }
}

/*
 * Picks a NavigationRow title bar for one of eight pages by pageIndex, each wired to a
 * BackPressAction on the shared dispatcher with its own code. Titles come from
 * UiHelper.toLocalVariant keys, NoOpTextLayoutListener titles, or LocaleText.choose between two
 * text variants. Pages 1 through 4 add a trailing element from TabClickHandler, and pages 5 and 6
 * use the theme background as their container color.
 */
package app.dashboard

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.lanrotia.compose.BackPressAction
import app.calligraphy.UiHelper
import app.helpers.LocaleText
import app.view.NavigationRow

class SettingsPageLambda(
        private val dispatcher: OnBackPressedDispatcher,
        private val pageIndex: Int,
    ) : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            // Any pageIndex outside 0 to 6, negatives included, falls to the else branch with code
            // 14.
            when (pageIndex) {
                // The codes run 6, 7 and 8, then 10 through 14, so this mapping never produces
                // code 9.
                0 -> NavigationRow(content = UiHelper.toLocalVariant("pay"), onBack = BackPressAction(dispatcher, 6))
                1 -> NavigationRow(content = NoOpTextLayoutListener.Lanrotia.title, onBack = BackPressAction(dispatcher, 7), trailing = TabClickHandler.lanrotiaTrailing)
                2 -> NavigationRow(content = NoOpTextLayoutListener.Jizi.title, onBack = BackPressAction(dispatcher, 8), trailing = TabClickHandler.jiziTrailing)
                3 -> NavigationRow(content = NoOpTextLayoutListener.SingleRotate.title, onBack = BackPressAction(dispatcher, 10), trailing = TabClickHandler.rotateTrailing)
                4 -> NavigationRow(content = UiHelper.toLocalVariant("settings"), onBack = BackPressAction(dispatcher, 11), trailing = TabClickHandler.settingsTrailing)
                5 -> NavigationRow(content = UiHelper.toLocalVariant("vip_service"), containerColor = MaterialTheme.colorScheme.background, onBack = BackPressAction(dispatcher, 12))
                6 -> NavigationRow(content = UiHelper.toLocalVariant("jf_convert"), containerColor = MaterialTheme.colorScheme.background, onBack = BackPressAction(dispatcher, 13))
                else -> NavigationRow(content = LocaleText.choose("找回密码", "找回密碼"), onBack = BackPressAction(dispatcher, 14))
            }
        }
    }

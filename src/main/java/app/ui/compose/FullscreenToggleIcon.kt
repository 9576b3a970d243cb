/*
 * Shows a dropdown menu item whose icon and label switch between entering and leaving fullscreen,
 * based on the current fullscreen state. The icon color depends on the theme style.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.lanrotia.compose.DropdownMenuIconTextItem
import app.lanrotia.compose.FullscreenState
import app.calligraphy.painterResource
import app.calligraphy.toLocalVariant
import app.theme.ThemeColors
import com.wangxz.shufa.R

@Composable
fun FullscreenToggleIcon(themeStyle: Int, fullscreenState: State<FullscreenState>)
{
	// Theme style 0 uses color token 3. Every other value uses token 1.
	val darkIconColor: Color = when (themeStyle)
	{
		0 ->
		{
			ThemeColors.getColorToken14At(3)
		}
		else ->
		{
			ThemeColors.getColorToken14At(1)
		}
	}
	val resId: Int
	val desc: String
	
	// The label keys are localized through toLocalVariant when the item is drawn.
	if (!fullscreenState.value.isFullscreen())
	{
		resId = R.drawable.fullscreen
		desc = "enter_fullscreen"
	}
	else
	{
		resId = R.drawable.exit_fullscreen
		desc = "exit_fullscreen"
	}
	DropdownMenuIconTextItem(painterResource(resId), desc.toLocalVariant(), darkIconColor)
}

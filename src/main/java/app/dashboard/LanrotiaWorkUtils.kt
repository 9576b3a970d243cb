/*
 * Provides a labelled checkbox row and the VIP checks for a LanrotiaWork. SwitchWithLabel makes
 * the whole row clickable as a switch and tints the box and label from a theme color. The jizi
 * check reads a stored boolean under a key built from name plus version, while the search check
 * uses only VIP flags. LanrotiaWorkUtils exposes the checks and keys as static methods.
 */
package app.dashboard

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.account.AppSettings
import app.account.UserSession
import app.lanrotia.compose.horizontalSpacer
import app.theme.ThemeColors
import com.galterel.shufa.data.LanrotiaWork

/**
 * 带标签的开关组件
 *
 */
        @Composable
        fun SwitchWithLabel(
            color: Int,
            checked: Boolean,
            onCheckedChange: (Boolean) -> Unit,
            label: String
        ) {
            // Remembered so the same source survives recomposition.
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                Modifier
                    .clip(MaterialTheme.shapes.small)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = LocalIndication.current,
                        role = Role.Switch,
                        onClick = remember(checked, onCheckedChange) {
                            {
                                // Clicking the row sends the negated state, so the row only
                                // toggles again once the caller passes the new value back in as
                                // checked.
                                onCheckedChange(!checked)
                            }
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The tint is shared by the checked box and the label.
                val iconColor = ThemeColors.getColorToken14At(color);
                Checkbox(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier.scale(0.75f),
                    colors = CheckboxDefaults.colors(checkedColor = iconColor)
                )
                // An unchecked label falls back to onSurfaceVariant, so only the checked state
                // shows the theme tint.
                Text(label, color = if(checked){ iconColor } else { MaterialTheme.colorScheme.onSurfaceVariant }, fontSize = 14.sp)
                horizontalSpacer(2.dp)
            }
        }
        
        /** 判断是否可以查看集字功能 */
        fun LanrotiaWork.canViewJizi() = if(!vip || UserSession.isVip()) { AppSettings.getBoolean2(jiziKey(this), true) } else {true};
        
        /** Jizi key名称 */
        fun jiziKey(lanrotiaWork: LanrotiaWork) = lanrotiaWork.name + lanrotiaWork.version + "CanJizi";
        
        
        /**
         * No stored setting is read here: a work without vip is always searchable, and a vip work
         * only when isVipFlag is set. Both key functions join name, version and a suffix, so a
         * work named A with version 3 gives A3CanSearch and A3CanJizi.
         */
        fun LanrotiaWork.canSearch() =  UserSession.isVipFlag || !vip;
        fun searchKey(lanrotiaWork: LanrotiaWork) = lanrotiaWork.name + lanrotiaWork.version + "CanSearch";

/** The work checks above, as the statics their Java and Kotlin callers name. */
object LanrotiaWorkUtils {
    /**
     * Each member delegates to the top-level function of the same name, and the key calls are
     * package-qualified because an unqualified call would resolve to the member itself.
     */
    @JvmStatic fun canSearch(work: LanrotiaWork) = work.canSearch()
    @JvmStatic fun canViewJizi(work: LanrotiaWork) = work.canViewJizi()
    @JvmStatic fun searchKey(work: LanrotiaWork) = app.dashboard.searchKey(work)
    @JvmStatic fun jiziKey(work: LanrotiaWork) = app.dashboard.jiziKey(work)
}

/** Whether the user is VIP (UserSession.isVip, called as a function). */
fun UserSession.isVip() = isVip

/*
 * Builds the order-type menu body as a composable lambda over ColumnScope, emitting one clickable
 * row for each entry in WorkRepository.orderTypes, with dividers between rows. The current
 * selection shows by comparing each entry with selectedLanrotiaOrderType, and a match is drawn
 * larger, underlined and in medium weight. A click stores the type in the view model, persists it
 * in AppSettings, regroups the works and then collapses the menu through menuExpanded.
 */
package app.lanrotia.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import lanrotia.LanrotiaOrderType
import app.account.WorkRepository
import app.helpers.LocaleText
import app.theme.ThemeColors
import app.account.AppSettings
import app.calligraphy.lightHorizontalDivider

/**
 * Dropdown items for choosing the order type on the Lanrotia page.
 */
class LanrotiaDropdownItems(
    private val selectedLanrotiaOrderType: MutableState<LanrotiaOrderType>,
    private val menuExpanded: MutableState<Boolean>,
    private val lanrotiaViewModel: LanrotiaViewModel
 ) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        scope: ColumnScope
    ) {
        WorkRepository.orderTypes.forEachIndexed { index, worksOrderType ->
            // Selection is read from selectedLanrotiaOrderType, the view model's settings that a
            // click sets before the works are regrouped.
            val isSelected = selectedLanrotiaOrderType.value == worksOrderType
            // The view model setting is written before refreshWorksByCharacter runs, so any read
            // of it during regrouping gets the new type, and the type is saved under its
            // toString() form.
            Row(
                modifier = Modifier.fillMaxWidth().clickable {
                    val cls = lanrotiaViewModel
                    val type = worksOrderType
                    cls.settings.value = type
                    AppSettings.putString2("lanrotiaOrderType", type.toString())
                    cls.refreshWorksByCharacter()
                    menuExpanded.value = false
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ){
                // The colour depends on list position through getColorToken14At(index), not on
                // whether the entry is selected.
                Text(
                    text = LocaleText.pick(worksOrderType.label, worksOrderType.suffix),
                    modifier = Modifier.wrapContentWidth().padding(vertical = 8.dp, horizontal = 15.dp),
                    color = ThemeColors.getColorToken14At(index),
                    fontSize = if (isSelected)16.sp else 15.sp,
                    textDecoration = if (isSelected) TextDecoration.Underline else null,
                    fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal
                )
            }
            // The divider is skipped after the entry equal to the final order type, so no line
            // trails the last row.
            if (worksOrderType != WorkRepository.orderTypes.last()) {
                lightHorizontalDivider(15.dp)
            }
        }
    }
}

/*
 * Builds a settings page with one toggle bound to a caller-owned boolean state, followed by an
 * explanatory hint shown in one of two script variants. The caller creates the MutableState and
 * passes it in. The Switch writes each change straight back to it, so the caller sees the new
 * value and this page redraws from it. Calling the instance as a composable with the scaffold's
 * padding draws the page.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.UiHelper
import app.calligraphy.lightHorizontalDivider
import app.helpers.LocaleText
import app.theme.TextDefaults

/**
 * The page owns no state of its own, so the toggle's value lives only as long as the caller keeps
 * this MutableState.
 */
class JiziSettingsPage(
    private val jiziEnabled: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        // The page uses surfaceContainer while the row below uses background, so the toggle row
        // shows as a separate band.
        Column(
            modifier = Modifier
                .padding(top = values.calculateTopPadding())
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surfaceContainer),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            lightHorizontalDivider()

            Row(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 15.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = UiHelper.toLocalVariant("jizi_candidate"),
                    fontSize = TextDefaults.mediumTextSize,
                )
                // The weighted spacer takes all the leftover width, pushing the switch to the
                // row's end whatever the label's length.
                Spacer(Modifier.weight(1F))
                // There is no local copy: the switch shows jiziEnabled.value, and each tap stores
                // the new value there.
                Switch(
                    checked = jiziEnabled.value,
                    onCheckedChange = { jiziEnabled.value = it }
                )
            }

            // Simplified and traditional variants of the same hint
            Text(
                text = LocaleText.pick("当集字找不到单字图片时，可对字进行部件拆解，获取含有本身的单字作为参考和候补。如「楚」字，如无单字结果，搜索含有本身「楚」的单字作为候补，如「礎」等。",
                                    "當集字找不到單字圖片時，可對字進行部件拆解，獲取含有本身的單字作爲參考和候補。如「楚」字，如無單字結果，搜索含有本身「楚」的單字作爲候補，如「礎」等。"),
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .padding(top = 10.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                style = TextDefaults.bodyTextStyle
            )
        }
    }
}

/*
 * Renders a settings screen with two toggle rows, a divider between them and a caption beneath.
 * Each switch reads its checked value from a delegated AnalyzeState property, so a change to that
 * state recomposes the switch. Each switch passes the user's new value to a NavActions entry. The
 * switch keeps no state of its own, so it shows a new position only when the state it reads
 * changes.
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.lightHorizontalDivider
import app.navigation.NavActions
import app.theme.TextDefaults
import app.vision.AnalyzeState
import app.helpers.LocaleText.localize

object SettingsContentLambda {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        val mediumTextSize = TextDefaults.mediumTextSize
        // surfaceContainer fills the whole screen while each row paints background, so the rows
        // stand out as bands against the surrounding area.
        Column(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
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
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    localize("首页单字旋转", "首頁單字旋轉"),
                    fontSize = mediumTextSize,
                )
                // The weighted spacer takes all free width, pushing the switch to the right edge
                // however long the localized label is.
                Spacer(modifier = Modifier.weight(1f))
                // Reading through the delegate during composition subscribes this scope, so the
                // switch recomposes whenever the stored value changes.
                val homeRotation by AnalyzeState.homeCharRotation
                Switch(
                    checked = homeRotation,
                    onCheckedChange = NavActions.HOME_ROTATE::invoke
                )
            }
            // The wrapper paints background, so any area SettingDivider leaves unpainted matches
            // the rows instead of the surfaceContainer behind them.
            Column(
                modifier = Modifier.background(MaterialTheme.colorScheme.background)
            ) {
                SettingDivider(15.dp)
            }
            // Mirrors the first row but is bound to singleCharRotation and SINGLE_ROTATE. Keep
            // both rows' padding and alignment in step when editing either one.
            Row(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 15.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    localize("单字页面旋转", "單字頁面旋轉"),
                    fontSize = mediumTextSize,
                )
                Spacer(modifier = Modifier.weight(1f))
                val singleRotation by AnalyzeState.singleCharRotation
                Switch(
                    checked = singleRotation,
                    onCheckedChange = NavActions.SINGLE_ROTATE::invoke
                )
            }
            // The caption has no background of its own, so it sits on surfaceContainer below the
            // second row. It has 10.dp above it and the same 15.dp side inset as the row labels.
            Text(
                localize(
                    "当手机旋转时，如果方向没有锁定，开启则单字跟随旋转。",
                    "當手機旋轉時，如果方向沒有鎖定，開啟則單字跟隨旋轉。"
                ),
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .padding(top = 10.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                style = TextDefaults.bodyTextStyle,
            )
        }
    }
}

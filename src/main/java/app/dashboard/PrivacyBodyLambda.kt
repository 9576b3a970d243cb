/*
 * Renders the body of the privacy screen, filling the content slot of a Scaffold. The body is a
 * divider, then the activity's privacy text shown as annotated HTML in a scrolling area, then a
 * footer row. Clicking the footer runs PrivacyAction with the same activity and kind 1.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.UiHelper
import app.calligraphy.annotatedHtml
import app.calligraphy.lightHorizontalDivider
import app.theme.TextDefaults
import com.galterel.shufa.ui.dashboard.PrivacyActivity

/**
 * Holds the activity so it can read privacyText and build the footer's click action from it.
 */
class PrivacyBodyLambda(private val activity: PrivacyActivity) {
    @Composable
    operator fun invoke(p: PaddingValues) {
            // Only the top padding from the Scaffold is applied, which keeps the body clear of the
            // top bar. The bottom and side insets are not used here.
            Column(
                modifier = Modifier
                    .padding(top = p.calculateTopPadding())
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The divider sits above the scrolling text. The scrolling column has a weight of
                // 1, so it takes all the height the footer row leaves over, and the footer stays
                // at the bottom of the screen.
                lightHorizontalDivider()


                // scrollable privacy text
                Column(
                    modifier = Modifier
                        .weight(1.0f)
                        .verticalScroll(rememberScrollState(), true),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The HTML is turned into an annotated string at 16 sp. It is rebuilt from
                    // activity.privacyText each time this column recomposes.
                    val annotatedHtml = annotatedHtml(16.sp, this@PrivacyBodyLambda.activity.privacyText)
                    val modifier = Modifier.padding(20.dp)
                    // The 20 dp padding sits inside the scroll area, so it scrolls along with the
                    // text.
                    Text(
                        text = annotatedHtml,
                        modifier = modifier,
                        style = TextDefaults.bodyTextStyle
                    )
                }

                // footer linking to the third-party SDK list
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .background(androidx.compose.material3.MaterialTheme.colorScheme.surfaceContainer)
                        .padding(top = 10.dp, bottom = 15.dp)
                        .clickable( onClick = PrivacyAction(this@PrivacyBodyLambda.activity, 1) ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The whole row is clickable, not just this label. The label takes the primary
                    // colour on top of the row's surfaceContainer background.
                    Text(
                        text = UiHelper.toLocalVariant("third_party_sdk"),
                        color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
                        fontSize = 16.sp
                    )
                }
            }
        }
}

package app.ui.home

// Today's cards of the home list, in the build apart from the rest of the page (HomePageKt.kt waits in pending/).

import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import app.helpers.LocaleText
import com.galterel.shufa.ui.dashboard.RecommendActivity
import com.galterel.shufa.ui.lanrotia.WorkIntroActivity
import app.theme.ThemeColors
import util.renderBeitieThumbnail

@Composable
fun GalterelCard() {
    val context = LocalContext.current

    TodayCard(
        title = LocaleText.localized("书法全集", "書法全集"),
        onClick = {
            context.startActivity(
                Intent(context, RecommendActivity::class.java)
            )
        },
        content = {
            galterelCardContent()
        }
    )
}

@Composable
fun TodayCard(
    title: String,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Box(
        modifier = Modifier.wrapContentSize()
            .padding(top = 12.dp)
            .padding(horizontal = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // onClick is wrapped again only when a new onClick arrives, so the same callback instance
        // is kept across recompositions.
        Card(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = RoundedCornerShape(5.dp),                  // 圆角
            elevation = CardDefaults.cardElevation(            // 阴影
                defaultElevation = 1.dp
            ),
            border = BorderStroke(                             // 描边
                width = 0.1.dp,
                color = ThemeColors.getColorToken07()
            ),
            onClick = remember(onClick) { { onClick() } },
        ) {
            // The title is drawn before the caller's content inside the card's column.
            Text(text = title)
            content()
        }
    }
}

@Composable
fun TodaySingle(
    single: LanrotiaSingle
) {
    val context = LocalContext.current

    TodayCard(
        title = LocaleText.localized("今日单字", "今日單字"),
        onClick = {
            // The single is handed over the way the search results open it.
            context.openSingleActivity(single, listOf(single))
        },
        content = {
            todaySingleContent(single)
        }
    )
}

@Composable
fun TodayWork(
    work: LanrotiaWork
) {
    val context = LocalContext.current
    // The thumbnail is rendered outside the click lambda, so it comes from the work passed to this
    // composition.
    val image = renderBeitieThumbnail(work)

    TodayCard(
        title = "今日法帖",
        onClick = {
            context.startActivity(
                Intent(context, WorkIntroActivity::class.java).apply {
                    // The intro screen reads the work's id under the class's simple name.
                    putExtra(LanrotiaWork::class.simpleName, work.id)
                }
            )
        },
        content = {
            todayWorkContent(image, work)
        }
    )
}


// The names the callers use for the cards.

@Composable fun todaySingle(single: LanrotiaSingle) = TodaySingle(single)

@Composable fun todayWork(work: LanrotiaWork) = TodayWork(work)

@Composable fun todayCard(title: String, onClick: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    TodayCard(title, onClick, content)

@Composable fun homeCard() = GalterelCard()

@Composable fun ColumnScope.todaySingleContent(single: LanrotiaSingle) = TodaySingleContent(single)(this)

@Composable fun ColumnScope.todayWorkContent(image: String, work: LanrotiaWork) = TodayWorkContent(image, work).run { invoke() }

package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.calligraphy.lightHorizontalDivider
import app.helpers.LocaleText
import com.galterel.shufa.ui.article.WebActivity

/** The texts of the web screen's menu items (WebActivityClickLambda's variants 0 and 1). */
object WebMenuTexts {
    val firstItemText: @Composable () -> Unit = { Text(LocaleText.pick("浏览器打开", "瀏覽器打開")) }
    val secondItemText: @Composable () -> Unit = { Text(LocaleText.pick("刷新", "刷新")) }
}

/** The web screen's menu (ComposeLambda's kind 0): open in the browser, reload; the state closes it. */
@Composable
fun ColumnScope.WebMenuContent(activity: WebActivity, state: MutableState<Boolean>) {
    DropdownMenuItem(text = WebMenuTexts.firstItemText, onClick = { WebActivityClickLambda(activity, state, 0)() })
    lightHorizontalDivider(10.dp)
    DropdownMenuItem(text = WebMenuTexts.secondItemText, onClick = { WebActivityClickLambda(activity, state, 1)() })
}

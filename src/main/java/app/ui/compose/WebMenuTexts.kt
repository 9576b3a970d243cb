package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.helpers.LocaleText

/** The texts of the web screen's menu items (WebActivityClickLambda's variants 0 and 1). */
object WebMenuTexts {
    val firstItemText: @Composable () -> Unit = { Text(LocaleText.pick("浏览器打开", "瀏覽器打開")) }
    val secondItemText: @Composable () -> Unit = { Text(LocaleText.pick("刷新", "刷新")) }
}

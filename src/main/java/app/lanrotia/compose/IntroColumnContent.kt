/*
 * Shows a fixed, top-aligned column: an item, a view button given null, then a second item with
 * the same first argument and a long sample text.
 */
package app.lanrotia.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
internal fun IntroColumnContent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        itemView("类型", "敫为", 0L)
        viewButton(null)

        val content = "头顶金冠竞折腰 面迎烈日分外娇。 汲取春华和夏露 杆粗粒满洒潇潇。 检查格律诗时，有时笫一排字词进入不了，即识别不了，说少字句。 请问为什么？\t"

        itemView("类型", content, 0L)
    }
}

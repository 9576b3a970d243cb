package widgets

import androidx.compose.ui.unit.TextUnit
import app.calligraphy.annotatedHtml

/** 含简单 HTML 标记的文字 */
fun annotatedText(fontSize: TextUnit, text: String) = annotatedHtml(fontSize, text)

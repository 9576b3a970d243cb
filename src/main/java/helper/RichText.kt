package helper

import android.widget.TextView
import app.calligraphy.UiHelper

fun isRichText(text: String) = UiHelper.isHtml(text)

fun TextView.setRichText(text: String) = UiHelper.setHtmlText(this, text)

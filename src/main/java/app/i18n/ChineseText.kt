package app.i18n

import app.helpers.LocaleText

/** The simplified or traditional form of a text, by the app's script. */
fun chineseText(simplified: String, traditional: String) = LocaleText.select(simplified, traditional)

package app.util

import app.helpers.LocaleText

/** The size label of a work (ShuSize), in simplified or traditional Chinese as the app shows. */
object ShuTypeLabels {
    fun label(simplified: String, traditional: String) = LocaleText.pick(simplified, traditional)
}

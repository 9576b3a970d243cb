package app.locale

import app.helpers.LocaleText

/** A name in the app's script, from its simplified and traditional forms. */
fun localizedName(name: String, nameCht: String?) = LocaleText.select(name, nameCht)

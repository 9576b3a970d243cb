package app.calligraphy

import app.helpers.LocaleText

/** A string key's text in the app's script, as the user screen reads it ("key".localVariant). */
val String.localVariant: String get() = UiHelper.toLocalVariant(this)

/** A text in the app's script, from its simplified form (this) and its traditional one. */
fun String.localized(traditional: String) = LocaleText.select(this, traditional)

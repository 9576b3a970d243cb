package app.locale

import app.helpers.LocaleText

/** The title of the group of repeat marks among a work's singles. */
fun repeatedGroupTitle() = LocaleText.pick("重复符号", "重複符號")

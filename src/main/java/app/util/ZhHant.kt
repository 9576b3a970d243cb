package app.util

import app.helpers.LocaleText

/** 简体为本字符串，繁体为 cht */
fun String.zhHant(cht: String) = LocaleText.pick(this, cht)

package app.helpers

import app.calligraphy.CjkUtil

/** The number of Chinese characters in the text. */
fun String.countChars(): Int = count { CjkUtil.isInRanges(it) }

package app.calligraphy

private const val DIGITS = "零一二三四五六七八九"

/** A page number in Chinese numerals: 1 一, 10 十, 12 十二, 25 二十五; from 100 on, Arabic digits. */
fun toChar(n: Int): String = when {
    n in 0..9 -> DIGITS[n].toString()
    n in 10..19 -> "十" + (if (n > 10) DIGITS[n - 10].toString() else "")
    n in 20..99 -> DIGITS[n / 10] + "十" + (if (n % 10 > 0) DIGITS[n % 10].toString() else "")
    else -> n.toString()
}
